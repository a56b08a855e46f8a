/*
 * Replays a stored call to b_2.d when invoked with a composer, passing the saved channel, message,
 * state, selection and callback, with changedFlags marked with bit 1 and passed through
 * updateChangedFlags.
 */
package app.chat.composer

import android.support.v4.media.session.b_2
import modifiers.Modifier
import runtime.Composer
import runtime.updateChangedFlags

class ChannelMessageRenderer(
    val channelId: String,
    val messageId: String,
    val renderState: Modifier,
    val selected: Boolean,
    val onSelect: Function1<Any?, Unit>,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, composerImpl: Int) {
        b_2.d(channelId, messageId, renderState, selected, onSelect, composer, updateChangedFlags(changedFlags or 1))
    }
}
