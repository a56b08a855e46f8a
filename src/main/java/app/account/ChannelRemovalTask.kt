/*
 * Starts LoadChannelTask for the server and channel on the repository's view-model scope, and
 * returns without waiting for it to finish.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChannelRemovalTask(
    private val serverId: String,
    private val channelId: String,
    private val repository: Repository
) {
    suspend operator fun invoke() {
        val scope = repository.viewModelScope
        scope.launch { LoadChannelTask(serverId, channelId, repository)() }
    }
}
