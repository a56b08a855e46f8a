// Joins the runtime.* spellings of Compose's state holders onto androidx.compose.runtime.
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** A counter kept as Compose int state. */
typealias RetryCounter = androidx.compose.runtime.MutableIntState

/** An int held as Compose state (the reactions sheet's selected tab). */
typealias IntState = androidx.compose.runtime.IntState
typealias MutableIntState = androidx.compose.runtime.MutableIntState
