package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import nodes.Node
import runtime.ComposeSupport.compose

/** A node's label in compiled form (app/friends/ScreenContentLambda.kt kind 2): its [source] text, dimmed unless [enabled]. */
@Suppress("UNUSED_PARAMETER")
fun NodeLabel(node: Node, source: String, enabled: Boolean, composer: Composer, changed: Int) = compose(composer) {
    Text(source, color = androidx.compose.material3.LocalContentColor.current.copy(alpha = if (enabled) 1f else 0.38f))
}
