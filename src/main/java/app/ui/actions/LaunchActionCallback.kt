/*
 * Turns a click into a coroutine launch. Invoking it starts one friend or pairing action for the
 * stored ChannelInfo in the given scope and returns without waiting for that action. The index
 * fixed at construction picks which action runs.
 */
package app.ui.actions

import app.friends.AcceptFriendLambda
import app.friends.BlockFriendLambda
import app.friends.DeclineFriendLambda
import app.friends.FetchUserSuspendLambda
import app.friends.RemoveFriendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v4.ChannelInfo

class LaunchActionCallback(
    private val scope: CoroutineScope,
    private val target: ChannelInfo,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        // Indices 0 to 11 each pick one action, and any other value runs BlockFriendLambda.
        // Indices 0 and 4 both pass the same tag key to ChannelDetailScreen.pairUser.
        when (index) {
            0 -> scope.launch { UserPairAction(target) }
            1 -> scope.launch { UserPairRequest(target) }
            2 -> scope.launch { UserPairConfirm(target) }
            3 -> scope.launch { UserPairCancel(target) }
            4 -> scope.launch { UserPairRetryAction(target) }
            5 -> scope.launch { UserPairRemove(target) }
            6 -> scope.launch { UserIdSuspendAction(target) }
            7 -> scope.launch { UserIdLookupAction(target) }
            // Unlike the other branches, run() is called on this call's result inside the
            // coroutine.
            8 -> scope.launch { FetchUserSuspendLambda(target).run() }
            9 -> scope.launch { RemoveFriendLambda(target) }
            10 -> scope.launch { AcceptFriendLambda(target) }
            11 -> scope.launch { DeclineFriendLambda(target) }
            else -> scope.launch { BlockFriendLambda(target) }
        }
    }
}
