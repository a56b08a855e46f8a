// Stand-in for Compose's TextFieldKeyInput as app/compose/MultiDispatchFunction.kt kind 0 drives it (with its key
// command lambda): a key event typed into, or mapped to a command on, a text field's value.
package app.compose

import android.view.KeyEvent
import app.field.SelectionEdit
import app.text.EditValue
import app.text.InsertTextCommand
import kotlin.jvm.internal.Ref

class KeyEventProcessor(
    var value: EditValue,
    val onValueChange: (EditValue) -> Unit,
    val editable: Boolean = true,
) {
    /** Dead-key combining: the code point a key event types, or null. */
    class Combiner {
        fun consume(event: KeyEvent): Int? = event.unicodeChar.takeIf { it != 0 }
    }

    /** A command a key maps to; [editsText] when it changes the text. */
    class KeyCommand(val editsText: Boolean, val apply: (SelectionEdit) -> Unit)

    class Mapping(private val commands: Map<Int, KeyCommand> = emptyMap()) {
        fun map(event: KeyEvent): KeyCommand? = commands[event.keyCode]
    }

    class PreparedSelection { var savedPosition: Float? = null }
    class History { var forceSnapshot = false }
    class State { fun layoutResult(): Any? = null }

    val combiner = Combiner()
    val preparedSelection = PreparedSelection()
    var keyMapping = Mapping()
    val state = State()
    val offsetMapping: Any? = null
    val history: History? = History()

    /** Applies typed text in place of the selection. */
    fun applyCommands(commands: List<InsertTextCommand>) {
        for (command in commands) {
            val start = value.selection.min
            val text = value.text.replaceRange(start, value.selection.max, command.text)
            value = EditValue(text, androidx.compose.ui.text.TextRange(start + command.text.length))
            onValueChange(value)
        }
    }
}

/** Runs a mapped key command on the edit; it leaves [consumed] as it is. */
class KeyCommandLambda(
    private val command: KeyEventProcessor.KeyCommand,
    private val processor: KeyEventProcessor,
    private val consumed: Ref.BooleanRef,
) : (SelectionEdit) -> Unit {
    override fun invoke(edit: SelectionEdit) = command.apply(edit)
}
