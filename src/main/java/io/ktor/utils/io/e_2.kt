/*
 * Gives Ktor's ByteChannel the short name e_2 inside io.ktor.utils.io.
 */
package io.ktor.utils.io

typealias e_2 = ByteChannel
