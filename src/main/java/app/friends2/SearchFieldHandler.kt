/*
 * Routes one callback by index: 0 stores the name text, 1 stores the query and refilters, and any
 * other index fills the list.
 */
package app.friends2

import androidx.compose.foundation.lazy.LazyListScope
import app.channel.ChannelListItemRenderer2

internal class SearchFieldHandler(private val viewModel: FriendsViewModel, private val index:Int): (Any?) -> Unit{
  override fun invoke(p1: Any?) {
    when(index) {
      0 -> viewModel.nameText.value = p1 as String
      1 -> {
        viewModel.searchQuery.value = p1 as String
        viewModel.filterFriends()
      }
      else->{
        val scope = p1 as LazyListScope
        // The row count is matchingNames' size when the list content runs, so rows follow the
        // latest filterFriends result.
        scope.items(viewModel.matchingNames.size, null, itemContent = ChannelListItemRenderer2(viewModel, 2)) }
    }
  }
}
