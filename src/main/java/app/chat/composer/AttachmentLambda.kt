/*
 * A click handler whose kind picks the action. Kind 0 runs a callback pair. Any other kind toggles
 * a channel id in a FriendsViewModel request store.
 */
package app.chat.composer

import a0.c0_2
import a0.getValue
import app.channels.ChannelInfo
import app.friends2.FriendsViewModel

class AttachmentLambda(private val kind: Int, private val target: Any, private val source: Any, private val adding: Boolean) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 0) {
            val target = target as () -> Unit
            val source = source as c0_2
            if (!adding) {
                (source.getValue() as () -> Unit)()
                target()
            }
            return
        }
        val source = source as ChannelInfo
        val target = target as FriendsViewModel
        if (adding) {
            target.requestStore.remove(source.id)
        } else if (target.requestStore.size < 49) {
            target.requestStore.add(source.id!!)
        }
    }
}
