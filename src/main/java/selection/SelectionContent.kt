package selection

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import app.friends2.FriendsViewModel
import runtime.ComposeSupport.compose

/**
 * The friend picker's check box (kind 1) in compiled form, for a friend who is [selected] or not: checked when picked;
 * an unpicked friend's box is disabled once the group holds as many as it may ([FriendsViewModel.MAX_MEMBERS]).
 */
class SelectionContent(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: FriendsViewModel, private val selected: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Checkbox(selected, null, enabled = selected || viewModel.selectedIds.size < FriendsViewModel.MAX_MEMBERS)
    }
}
