package lazylist

/** The scroll state of the message list. */
typealias ChatViewModel = androidx.compose.foundation.lazy.LazyListState
