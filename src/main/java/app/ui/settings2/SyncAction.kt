package app.ui.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Click actions for the markdown submission and the hex color input.
 */
class SubmitMarkdownSourceAction(private val mdSource: MutableState<String>, private val submitMdSource: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // The draft text is copied to the submitted state only when this runs.
        submitMdSource.value = mdSource.value
    }
}

class SyncTextToColorAction(private val text: MutableState<String>, private val color: MutableState<Color>) : () -> Unit {
    override fun invoke() {
        // Both catches leave color unchanged, so the last valid value stays.
        try {
            // For example, "#FF0000" gives opaque red.
            color.value = Color(android.graphics.Color.parseColor(text.value))
        } catch (_: IllegalArgumentException) {
            // Invalid hex input leaves the color unchanged
        } catch (_: StringIndexOutOfBoundsException) {
            // Empty hex input leaves the color unchanged
        }
    }
}
