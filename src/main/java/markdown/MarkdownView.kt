package markdown

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.render.LocalMarkdownState
import app.chat.render.MarkdownState
import app.chat.render.ParseTextJob
import app.chat.render.renderElement
import org.intellij.markdown.ast.ASTNode

/** Markdown text shown rendered: parsed by [ParseTextJob] (again when the text changes), drawn by [renderElement]. */
object MarkdownView {
    @JvmStatic
    fun render(text: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Render(text, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Render(text: String, modifier: Modifier) {
        val document: MutableState<Any?> = remember(text) { mutableStateOf<Any?>(null).also { ParseTextJob(text, it) } }
        val colors = MaterialTheme.colorScheme
        // What the surrounding row set (taps on, the server, the long press) carries over to the text's own state.
        val outer = LocalMarkdownState.current
        val state = MarkdownState(text, colors.primary, colors.surfaceVariant, outer.enabled, outer.serverId, outer.onLongPress)
        CompositionLocalProvider(LocalMarkdownState provides state) {
            (document.value as? ASTNode)?.let { renderElement(it, modifier, 0, currentComposer, 0, 0) }
        }
    }
}
