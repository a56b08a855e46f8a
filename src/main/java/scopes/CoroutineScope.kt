/*
 * Lets scopes.CoroutineScope stand for the kotlinx.coroutines CoroutineScope type under another
 * name.
 */
package scopes

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
