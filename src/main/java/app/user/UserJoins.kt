// Joins the shrunk j_2 that the people screens call unqualified (painterResource in compiled form).
package app.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object j_2 {
    /** painterResource(id) in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun O(composer: Composer, id: Int): Painter {
        val content: @Composable () -> Painter = { androidx.compose.ui.res.painterResource(id) }
        return (content as (Composer, Int) -> Painter)(composer, 0)
    }
}

/** [CharsetEncoder.encodeToBytes] as called with the encoder first. */
fun encodeToBytes(encoder: java.nio.charset.CharsetEncoder, input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray =
    encoder.encodeToBytes(input, fromIndex, toIndex)

/** The people screens under their file's facade name, as the route table calls them. */
object UserScreensKt {
    fun ChannelScreen(navController: A3.u_2, channelId: String, composer: Composer, changed: Int) =
        app.user.ChannelScreen(navController, channelId, composer, changed)

    fun SearchScreen(navController: A3.u_2, composer: Composer, changed: Int) = app.user.SearchScreen(navController, composer, changed)
}

/**
 * A row of [icon], then [title] over [content], then [trailing], in compiled form (FormLambda kind 0 restarts it);
 * the slots are composable lambdas.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun IconTitleRow(
    icon: androidx.compose.runtime.internal.ComposableLambda, title: androidx.compose.runtime.internal.ComposableLambda,
    content: (Composer, Int) -> Unit, trailing: (Composer, Int) -> Unit, composer: Composer, changed: Int, changed1: Int,
) {
    val body: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            icon(androidx.compose.runtime.currentComposer, 0)
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                title(androidx.compose.runtime.currentComposer, 0)
                content(androidx.compose.runtime.currentComposer, 0)
            }
            trailing(androidx.compose.runtime.currentComposer, 0)
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
