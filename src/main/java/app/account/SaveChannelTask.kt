/*
 * Builds a snapshot flow over a ChatSource, passes it through f0_2.j and collects it into a
 * FetchTask for this server and channel.
 */
package app.account

import androidx.compose.runtime.snapshotFlow
import app.channels.FetchTask
import app.chat2.ChatSource
import flow.f0_2

class SaveChannelTask(val serverId: String, val channelId: String, val repository: Repository) {
    suspend operator fun invoke() {
        val source = f0_2.j(snapshotFlow(ChatSource(17)))
        val task = FetchTask(serverId, repository, channelId, 4)
        // collect suspends until the flow completes.
        source.collect(task)
    }
}
