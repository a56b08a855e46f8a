// Stand-in for Android Compose's AndroidView (androidx.compose.ui.viewinterop), which Compose desktop lacks: the view
// is made once with the host's Activity as its context and updated after each composition. Compose desktop can't
// draw an Android view, so a text view is shown through a Compose text field that writes into it (text, selection,
// focus, Ctrl shortcuts; Ctrl+V pastes what the desktop's clipboard holds), and it shows the view's text and hint; the
// view's own listeners do the work. Another view
// keeps its place in the layout, empty.
package androidx.compose.ui.viewinterop

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent as AndroidKeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    @Suppress("UNCHECKED_CAST")
    if (view is TextView) TextViewField(view, modifier, update as (TextView) -> Unit) else {
        Box(modifier)
        SideEffect { update(view) }
    }
}

/** The Android key codes of the Compose keys that go to the view with Ctrl held: a press as a shortcut (one it doesn't take is
 * the field's, not typed into the view as a letter), a release as a key. */
private val keyCodes = mapOf(Key.Enter to AndroidKeyEvent.KEYCODE_ENTER, Key.V to AndroidKeyEvent.KEYCODE_V)

@Composable
private fun TextViewField(view: TextView, modifier: Modifier, update: (TextView) -> Unit) {
    fun TextView.current() = TextFieldValue(text.toString(), TextRange(selectionStart.coerceAtLeast(0), selectionEnd.coerceAtLeast(0)))
    val value = remember { mutableStateOf(view.current()) }
    val hint = remember { mutableStateOf(view.hint) }
    val enabled = remember { mutableStateOf(view.isEnabled) }
    // What the view holds (also when its own code changes it) is what the field shows.
    DisposableEffect(view) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                value.value = view.current()
            }
        }
        view.addTextChangedListener(watcher)
        onDispose { view.removeTextChangedListener(watcher) }
    }
    // After the update, the field shows what the view holds then: its text and selection, hint and state.
    SideEffect {
        update(view)
        value.value = view.current()
        hint.value = view.hint
        enabled.value = view.isEnabled
    }
    val color = LocalContentColor.current
    BasicTextField(
        value.value,
        { next ->
            val editable = view.editableText
            if (next.text != view.text.toString()) editable?.replace(0, view.length(), next.text) ?: view.setText(next.text)
            if (view is EditText) view.setSelection(next.selection.start.coerceAtMost(view.length()), next.selection.end.coerceAtMost(view.length()))
            value.value = next
        },
        modifier
            .onFocusChanged { if (it.isFocused) view.requestFocus() else if (view.isFocused) view.clearFocus() }
            .onPreviewKeyEvent { event ->
                val code = keyCodes[event.key]
                if (code == null || !event.isCtrlPressed) return@onPreviewKeyEvent false
                val action = if (event.type == KeyEventType.KeyDown) AndroidKeyEvent.ACTION_DOWN else AndroidKeyEvent.ACTION_UP
                val android = AndroidKeyEvent(0, 0, action, code, 0, AndroidKeyEvent.META_CTRL_ON or AndroidKeyEvent.META_CTRL_LEFT_ON)
                if (code == AndroidKeyEvent.KEYCODE_V && action == AndroidKeyEvent.ACTION_DOWN) view.takeDesktopClipboard()
                if (action == AndroidKeyEvent.ACTION_DOWN) view.onKeyShortcut(code, android) else view.dispatchKeyEvent(android)
            },
        enabled = enabled.value,
        textStyle = TextStyle(color = color),
        cursorBrush = SolidColor(color),
        decorationBox = { field ->
            Box {
                if (value.value.text.isEmpty()) hint.value?.let { Text(it.toString(), color = color.copy(alpha = 0.5f)) }
                field()
            }
        },
    )
}

/**
 * With a display, the desktop's clipboard is the system one: what it holds goes to the Android host's clipboard before the
 * view pastes (an image as a PNG file's content Uri), as an Android app pastes what another app copied.
 */
private fun TextView.takeDesktopClipboard() {
    if (GraphicsEnvironment.isHeadless()) return
    val desktop = Toolkit.getDefaultToolkit().systemClipboard
    val clip = when {
        desktop.isDataFlavorAvailable(DataFlavor.imageFlavor) -> {
            val image = desktop.getData(DataFlavor.imageFlavor) as java.awt.Image
            val png = BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB)
            png.createGraphics().apply { drawImage(image, 0, 0, null); dispose() }
            val file = File.createTempFile("pasted-", ".png").also { it.deleteOnExit(); ImageIO.write(png, "png", it) }
            // As another app's content: a Uri of the host's documents provider (the launcher's PickedFiles), which names it and gives its type.
            val uri = Uri.Builder().scheme("content").authority("host.documents").appendPath(file.absolutePath).build()
            ClipData(ClipDescription("image", arrayOf("image/png")), ClipData.Item(uri))
        }
        desktop.isDataFlavorAvailable(DataFlavor.stringFlavor) -> ClipData.newPlainText("text", desktop.getData(DataFlavor.stringFlavor) as String)
        else -> return
    }
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
}
