// Joins the shrunk a0.i0_2: the open channel's permission bits, read as `longValue` by the input bar
// (app/chat2/AnimatedContentBody.kt's `colors: MutableLongState`, the same argument slot).
package a0

typealias i0_2 = androidx.compose.runtime.MutableLongState
