package selection

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import app.friends2.FriendsViewModel

/**
 * The friend picker's check box (kind 1) for a friend who is [selected] or not: checked when picked; an unpicked
 * friend's box is disabled once the group holds as many as it may (the new group's limit, [FriendsViewModel.MAX_MEMBERS]).
 */
class SelectionContent(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: FriendsViewModel, private val selected: Boolean) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Checkbox(selected, null, enabled = selected || viewModel.selectedIds.size < FriendsViewModel.MAX_MEMBERS)
    }
}
