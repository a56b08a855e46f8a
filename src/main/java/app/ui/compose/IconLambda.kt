package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat2.ChannelViewModel
import app.chat2.shownName
import chat.revolt.R
import v4.ChannelKind

/**
 * A composable body chosen by [kind]. Kind 12 is the open channel's top-bar title: a '#' before a text channel's
 * name, and the name on one line (an unnamed one's first member who isn't the user, as the composer names it;
 * untitled while there is none or the channel isn't loaded).
 */
class IconLambda(val state: ChannelViewModel, val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val channel = state.channel
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (channel?.kind == ChannelKind.TextChannel) Text("#", Modifier.padding(end = 4.dp))
                Text(shownName(channel) ?: stringResource(R.string.untitled), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
