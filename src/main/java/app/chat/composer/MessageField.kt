package app.chat.composer

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import state.AppState
import java.util.WeakHashMap

/** The message field that MessageInput hosts: the composer's Android text field. */
typealias MessageField = ComposerInput
typealias MessageFieldView = ComposerInput

/**
 * Makes the message field for [channelId] (its server's members and channels are suggested): the suggestions for
 * the word before the cursor go into [suggestions] and the selection into [selection]; the text goes to
 * [onValueChange], an image pasted or sent by the keyboard to [onCommitAttachment], the IME action to
 * [onEditorAction], focus changes to [onFocusChanged]; Ctrl+Enter sends while [canSend] (as it was when the field
 * was made). [clearFocus] and [requestFocus] receive the field's focus toggles.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun createMessageField(
    context: Context,
    onEditorAction: (Int) -> Unit,
    scope: CoroutineScope,
    suggestions: SnapshotStateList<SuggestionQuery>,
    channelId: String?,
    selection: MutableState<Pair<Int, Int>>,
    suggestionListState: LazyListState,
    canSend: Boolean,
    onSendMessage: () -> Unit,
    density: Density,
    highlightColor: Int,
    contentColor: Int,
    hintColor: Int,
    primaryColor: Int,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onCommitAttachment: (Uri) -> Unit,
    clearFocus: MutableState<() -> Unit>,
    requestFocus: MutableState<() -> Unit>,
): MessageField {
    val field = ComposerInput(
        context, {}, scope, suggestions as snapshot.MutableItemList<Any>, channelId, selection, suggestionListState,
        canSend, onSendMessage,
    )
    field.serverId = channelId?.let { AppState.channels[it]?.serverId }
    field.highlightColor = highlightColor
    field.setTextColor(contentColor)
    field.setHintTextColor(hintColor)
    field.setOnEditorActionListener { _, action, _ ->
        onEditorAction(action)
        false
    }
    field.setOnFocusChangeListener { _, focused -> onFocusChanged(focused) }
    field.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onValueChange(s.toString())
    })
    field.setOnReceiveContentListener(arrayOf("image/*"), ImagePayloadReceiver(onCommitAttachment))
    clearFocus.value = FocusToggle(field, 0)
    requestFocus.value = FocusToggle(field, 1)
    return field
}

private val normalHintColors = WeakHashMap<MessageField, ColorStateList>()

/**
 * Shows [value] (the cursor at its end when it is written here), and the hint: [placeholderRes] with the channel's
 * name, or while the input is disabled [disabledHint] in [errorColor].
 */
fun MessageField.bind(
    value: String, placeholderRes: Int, errorColor: Int, channelName: String, disabledHint: String?,
    inputDisabled: Boolean, contentColor: Int,
) {
    if (text.toString() != value) {
        setText(value)
        setSelection(value.length)
    }
    isEnabled = !inputDisabled
    hint = if (inputDisabled) disabledHint else context.getString(placeholderRes, channelName)
    if (inputDisabled) {
        normalHintColors.getOrPut(this) { hintTextColors }
        setHintTextColor(errorColor)
    } else normalHintColors.remove(this)?.let { setHintTextColor(it) }
    setTextColor(contentColor)
}
