/*
 * Draws one composer suggestion as a row: renderElement runs SuggestionRow through the composer it
 * is given, and SuggestionRow picks a label and a muted detail text by the kind of query the
 * suggestion holds.
 */
package app.chat.render

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.composer.ChannelQuery
import app.chat.composer.EmojiQuery
import app.chat.composer.UserQuery
import app.chat.suggest.GroupSuggestion

/** The composer's suggestion rows in compiled form. */
object ComposableSingletons2 {
    /** One suggestion: an emoji with its shortcode, a user's name and handle, or a channel's name. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderElement(element: GroupSuggestion, modifier: Modifier, composer: Composer, changed: Int) {
        // The composable lambda is cast to its compiled (Composer, Int) shape so it can run with
        // the caller's composer; unlike the markdown renderers, no restart group is opened here.
        val content: @Composable () -> Unit = { SuggestionRow(element, modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun SuggestionRow(element: GroupSuggestion, modifier: Modifier) {
        // Labels fall back in order and end at an empty string: an emoji shows its unicode form,
        // else its custom name; a user shows the member nickname, else the user's name, with a
        // handle such as "@u#1" as detail; a channel has an empty detail.
        val (label, detail) = when (val suggestion = element.suggestion) {
            is EmojiQuery -> (suggestion.unicode ?: suggestion.custom?.name ?: "") to suggestion.replacement
            is UserQuery -> (suggestion.member?.nickname ?: suggestion.user.name ?: "") to
                "@${suggestion.user.username}#${suggestion.user.discriminator}"
            is ChannelQuery -> "#${suggestion.channel.name}" to ""
        }
        Row(modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            // The end padding keeps the label and the detail 8.dp apart.
            Text(label, Modifier.padding(end = 8.dp))
            Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
