/*
 * Gives the app's stored message type a name in the models package.
 */
package models

typealias Message = state.Message
