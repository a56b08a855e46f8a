package viewmodel

/** The scroll state of the composer's suggestion list. */
typealias ChatViewModel = androidx.compose.foundation.lazy.LazyListState
