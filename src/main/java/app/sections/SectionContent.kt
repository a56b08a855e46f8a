package app.sections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A settings item's text slot (app.licenses.ScreenContent's last kind): the value it edits, as text. */
class SectionContent(private val state: MutableState<Any?>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(state.value?.toString() ?: "")
}
