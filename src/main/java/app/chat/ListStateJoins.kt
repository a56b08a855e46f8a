// Joins the name the message list's scroll lambdas use for the list state.
package app.chat

/** The message list's scroll state. */
typealias ChatViewModel = androidx.compose.foundation.lazy.LazyListState
