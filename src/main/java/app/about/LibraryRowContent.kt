/*
 * Draws one row of the licences list as a lazy-list item, and a click points the licence sheet at
 * that row's licence and opens it.
 */
package app.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.licenses.Library

/** The licences list's row of the library at an index: its name and licence; a click opens that licence's sheet. */
@Suppress("UNCHECKED_CAST")
class LibraryRowContent(
    private val libraries: List<Library>, private val sheetOpen: MutableState<*>, private val sheetTarget: MutableState<*>, private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so it must lie within libraries or this throws.
        val library = libraries[index]
        // A click writes the licence text into sheetTarget and sets sheetOpen to true; the casts
        // let the star-projected states take those values.
        ListItem(
            headlineContent = { Text(library.name) },
            supportingContent = { Text(library.license) },
            modifier = Modifier.clickable { (sheetTarget as MutableState<Any?>).value = library.license; (sheetOpen as MutableState<Any?>).value = true },
        )
    }
}
