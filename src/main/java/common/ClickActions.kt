package common

import app.friends2.FriendsViewModel
import v4.User

/** The friend picker's row tap (kind 1): picks [user] for the new group, or drops them when [selected]; none past the limit. */
class ClickActions(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: FriendsViewModel, private val user: User, private val selected: Boolean) :
    () -> Unit {
    override fun invoke() {
        val id = user.id ?: return
        if (selected) viewModel.selectedIds.remove(id)
        else if (viewModel.selectedIds.size < FriendsViewModel.MAX_MEMBERS) viewModel.selectedIds.add(id)
    }
}
