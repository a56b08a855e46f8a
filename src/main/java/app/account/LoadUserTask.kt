/*
 * Fetches the profile for the given user into userState, and sets errorState when the fetch fails
 * with the message NotFound.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.user.fetchUserProfile
import v4.Channel2
import v4.ChannelInfo

class LoadUserTask(
    private val user: ChannelInfo?,
    private val userState: MutableState<Channel2?>,
    private val errorState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            // A null user or id ends the task with neither state touched.
            val userId = user?.id ?: return
            // A null profile leaves userState as it was.
            fetchUserProfile(userId)?.let { it ->
                userState.value = it
            }
        } catch (e: Exception) {
            // A missing user is flagged in the error state.
            if (e.message == "NotFound") {
                errorState.value = true
            }
            // Every caught exception is printed, and any other message leaves both states alone.
            e.printStackTrace()
        }
    }
}
