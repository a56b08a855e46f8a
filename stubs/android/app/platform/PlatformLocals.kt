// Stand-in for Android Compose's platform composition locals and keyboard controller as
// app/compose/MultiDispatchFunction.kt kind 3 reads them.
package app.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

object PlatformLocals {
    /** The focus owner of the host view. */
    val focusManager: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}

/** The software keyboard of the node's composition. */
class DefaultKeyboardController(private val node: CompositionLocalConsumerModifierNode) {
    fun hide() {
        node.currentValueOf(LocalSoftwareKeyboardController)?.hide()
    }
}
