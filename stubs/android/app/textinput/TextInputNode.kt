// Stand-in for Android Compose's legacy text-input modifier node (app/compose/MultiDispatchFunction.kt kind 3): the
// node an IME action is performed on, which moves focus or hides the keyboard.
package app.textinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import app.platform.DefaultKeyboardController

open class TextInputNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    /** The node's link to itself (its delegate), as the IME action reads it. */
    class Link(val node: Modifier.Node)

    val link: Link get() = Link(this)

    fun keyboardController(): DefaultKeyboardController = DefaultKeyboardController(this)
}
