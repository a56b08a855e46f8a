// Joins the list-state member that FetchLambda calls.
package app.chat.composer

import androidx.compose.foundation.lazy.LazyListState

/** scrollToItem(index, scrollOffset): jumps the list to the entry at [index] (0 = the newest message). */
suspend fun LazyListState.fetch(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)
