// The shrunk android.support.v4.media.session.b_2, a bag of merged helpers; only what the app's files call: d is the
// reply preview above a message.
package android.support.v4.media.session

import androidx.compose.foundation.clickable
import io.ktor.client.statement.bodyAsText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.chat.composer.ChannelMessageRenderer
import app.chat.composer.ReplyFetchCoroutine
import state.AppState
import v4.User

object b_2 {
    /** Boxes [value] (Integer.valueOf), the one step of the shrinker outline that calls it; the box is not kept. */
    @JvmStatic
    fun e(value: Int) {
        Integer.valueOf(value)
    }

    /** The check-circle icon, built once by its first user and kept here. */
    @JvmField
    var c: ImageVector? = null

    /**
     * The message [messageId] of [channelId] that a message replies to, in compiled form: its author (marked with
     * an @ when the reply mentions them, [mention]) and the first line of its text; a message not in the store yet is
     * fetched (ReplyFetchCoroutine). A tap hands its id to [onClick].
     */
    @JvmStatic
    fun d(channelId: String, messageId: String, modifier: Modifier, mention: Boolean, onClick: (Any?) -> Unit, composer: Composer?, changed: Int) {
        val c = composer!!.startRestartGroup(-1582713207)
        val content: @Composable () -> Unit = { InReplyTo(channelId, messageId, modifier, mention, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(ChannelMessageRenderer(channelId, messageId, modifier, mention, onClick, changed))
    }

    @Composable
    private fun InReplyTo(channelId: String, messageId: String, modifier: Modifier, mention: Boolean, onClick: (Any?) -> Unit) {
        LaunchedEffect(messageId) { ReplyFetchCoroutine(messageId, channelId) }
        val message = AppState.messages[messageId]
        val author = message?.authorId?.let { id -> AppState.users[id]?.let { User.displayName(it) } ?: id }
        Row(modifier.clickable { onClick(messageId) }.padding(vertical = 2.dp)) {
            Text(
                "\u21B1 " + (if (message == null) "…" else (if (mention) "@" else "") + author + ": " + message.content.lineSequence().first()),
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /** The signed-in account's sessions (GET /auth/session/all). */
    @JvmStatic
    suspend fun q(): List<v4.Session> {
        val response = http.RequestCall(util.requestBuilder(api.HttpApi.url("/auth/session/all")), api.HttpApi.client).execute()
        return api.HttpApi.json.decodeFromString<List<v4.Session>>(response.bodyAsText())
    }

    /** Adds the URL parameter [name] = [value] to [request]. */
    @JvmStatic
    fun F(request: io.ktor.client.request.HttpRequestBuilder, name: String, value: Any?) = request.url.parameters.append(name, value.toString())
}
