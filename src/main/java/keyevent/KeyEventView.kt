/*
 * Modifier node that forwards key events to optional handlers, wrapping each KeyEvent in a
 * SuggestionItem. With no handler set, both handleKeyEvent and handlePreKeyEvent report the event
 * as unconsumed by returning false.
 */
package keyevent

import android.view.KeyEvent
import ui.ModifierNode
import kotlin.jvm.internal.Lambda

class KeyEventView :
    ModifierNode(),
    ActionLambda {
    var onKeyEvent: ((SuggestionItem) -> Boolean)? = null
    var onPreKeyEvent: Lambda<*>? = null

    override fun handleKeyEvent(event: KeyEvent): Boolean = onKeyEvent?.invoke(SuggestionItem(event)) ?: false

    @Suppress("UNCHECKED_CAST")
    override fun handlePreKeyEvent(event: KeyEvent): Boolean =
        (onPreKeyEvent as ((SuggestionItem) -> Boolean)?)?.invoke(SuggestionItem(event)) ?: false
}
