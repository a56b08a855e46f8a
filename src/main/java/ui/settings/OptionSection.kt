package ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The settings DSL: a page's content is a block on this scope, laid out top to bottom; a section is a header
 * followed by its contents, and an option group lists its items with the current one checked.
 */
object OptionSection {
    /** A section: the header, then the contents. */
    @Composable
    fun section(header: @Composable OptionSection.() -> Unit, contents: @Composable OptionSection.() -> Unit) =
        Column {
            header()
            contents()
        }

    /** A section whose header and contents sit inside [padding]. */
    @Composable
    fun sectionWithInsets(
        header: @Composable OptionSection.() -> Unit,
        padding: PaddingValues,
        contents: @Composable OptionSection.() -> Unit,
    ) = Column(Modifier.padding(padding)) {
        header()
        contents()
    }

    /** One row an item (its name), [current]'s checked; a tapped row goes to [onSelect]. */
    @Composable
    fun <T> optionGroup(items: List<T>, current: T, onSelect: (T) -> Unit) =
        Column {
            items.forEach { item ->
                Row(Modifier.selectable(item == current) { onSelect(item) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(item == current, onClick = null)
                    Text(item.toString(), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }

    /** Lays a page's [content] out on this scope. */
    @Composable
    fun page(content: @Composable OptionSection.() -> Unit) = Column { content() }
}
