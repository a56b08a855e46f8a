/*
 * Sends OpenUserSheet for the friend's channel id through UiEvents; a null id sends nothing.
 */
package app.friends

import chat.actions.OpenUserSheet
import chat.actions.UiEvents
import v4.ItemRecord

class FetchUserSuspendLambda(val friend: ItemRecord) {
    suspend fun run() {
friend.channelId?.let { dmId ->
    UiEvents.events.send(OpenUserSheet(dmId, null))
}
    }
}
