// Joins the runtime.* spellings of Compose's state holders onto androidx.compose.runtime.
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** A counter kept as Compose int state. */
typealias RetryCounter = androidx.compose.runtime.MutableIntState
