/*
 * Builds the emoji picker panel from an EmojiRepository: a flat list of category headers and
 * emoji, with search results placed in front of it in one lazy grid. A single LazyGridState is
 * shared by the grid, the tab row and the selection. categorySpans maps each category to its grid
 * index range shifted by the result count, the top visible index picks the marked tab, and a tab
 * tap scrolls the grid through ActionLambda.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.continuation.CategoryPayload
import app.continuation.CustomEmojiItem
import app.continuation.EmojiCategory
import app.continuation.EmojiItem
import app.continuation.EmojiRepository
import app.continuation.ListItem
import app.continuation.Section
import app.continuation.SkinTone
import app.continuation.UserPayload
import app.ui.categories
import app.continuation.emojiRepository
import app.chat.composer.ComposerLambda
import app.ui.ActionLambda
import app.ui.EmojiGridContent
import androidx.compose.runtime.MutableState
import app.ui.EmojiSkinToneMapper
import app.ui.PickerContentLambda
import app.ui.ScrollToSelectedCoroutine
import app.ui.SearchFilterCoroutine
import kotlinx.coroutines.launch

/**
 * The emoji picker: a search field, a choice of skin tone, a row of category tabs (the one in view marked), and
 * the emoji by category (search results first). A tapped emoji, in the chosen skin tone, goes to onEmojiSelected.
 */
object PickerView {
    /**
     * In compiled form. [onExpand] hears whether the search field has focus (the panel grows meanwhile);
     * [bottomInset] is kept clear below the last row. Default bits: 1 no onExpand, 2 no inset.
     */
    @Suppress("UNCHECKED_CAST")
    fun show(onExpand: Function1<*, *>?, bottomInset: Dp, onEmojiSelected: Any?, composer: Composer, changed: Int, default: Int) {
        val restart = composer.startRestartGroup(-1350462917)
        // A set bit replaces the argument: bit 1 drops onExpand so focus changes go nowhere, bit 2
        // uses a zero inset.
        val expand = if (default and 1 != 0) null else onExpand as ((Boolean) -> Unit)?
        val inset = if (default and 2 != 0) 0.dp else bottomInset
        val content: @Composable () -> Unit = { EmojiPicker(expand, inset, onEmojiSelected as (String) -> Unit) }
        (content as (Composer, Int) -> Unit)(restart, 0)
        // endRestartGroup returns null when nothing here can recompose; otherwise
        // PickerContentLambda re-runs show with the original arguments and the same default bits,
        // so defaults are reapplied rather than stored.
        restart.endRestartGroup()?.updateScope(
            PickerContentLambda(onExpand as ((Any?) -> Any?)? ?: {}, bottomInset.value, onEmojiSelected as (Any?) -> Any?, changed, default)
        )
    }

    @Composable
    private fun EmojiPicker(onExpand: ((Boolean) -> Unit)?, bottomInset: Dp, onEmojiSelected: (String) -> Unit) {
        // pickerList is remembered against the repository, so the flat list is rebuilt only when a
        // different repository is read.
        val repository = emojiRepository
        val query = remember { mutableStateOf("") }
        val results = remember { mutableStateListOf<Any?>() }
        val gridState = rememberLazyGridState()
        val skinTone = remember { mutableStateOf(SkinTone.None) }
        val pickerList = remember(repository) { pickerList(repository) }
        // Keyed on the query text: each edit cancels the running search coroutine and starts a new
        // one over the same results list.
        LaunchedEffect(query.value) {
            with(SearchFilterCoroutine(results, repository, gridState, query)) { this@LaunchedEffect.invoke() }
        }
        // Each category's first and last index in the grid, below the search results; the one at the grid's top is selected.
        val spans = remember(results.size) { categorySpans(results.size, pickerList) }
        // derivedStateOf notifies readers only when the found category changes; while the top item
        // is a search result, no span contains it and no tab is marked.
        val selected = remember(spans) {
            derivedStateOf { spans.entries.find { gridState.firstVisibleItemIndex in it.value.first..it.value.second }?.key }
        }
        val tabScroll = rememberScrollState()
        val view = LocalView.current
        val scope = rememberCoroutineScope()
        // Restarts each time the marked category changes, handing the spans and the tab row's
        // scroll state to ScrollToSelectedCoroutine.
        LaunchedEffect(selected.value) {
            with(ScrollToSelectedCoroutine(spans, view, selected, tabScroll)) { this@LaunchedEffect.invoke() }
        }
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                query.value, { query.value = it },
                Modifier.fillMaxWidth().padding(4.dp).testTag("emoji_search").onFocusChanged { onExpand?.invoke(it.isFocused) },
                placeholder = { Text("Search emoji") }, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            )
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                for (tone in SkinTone.entries) {
                    // The sample is the base character followed by the tone's codepoint when it
                    // has one; Character.toChars yields the surrogate pair that a codepoint above
                    // 0xFFFF needs.
                    val sample = "\u270B" + (tone.codepoint?.let { String(Character.toChars(it)) } ?: "")
                    val chosen = skinTone.value == tone
                    // The chosen tone is drawn at 24sp and the rest at 18sp; a tap only changes
                    // skinTone, which the grid and the click handler read.
                    Text(
                        sample, fontSize = if (chosen) 24.sp else 18.sp,
                        modifier = Modifier.padding(4.dp).testTag("skin_tone_" + tone.name).clickable { skinTone.value = tone },
                    )
                }
            }
            // Converts 50 pixels to dp at the current density: at density 2.0 this is 25dp, making
            // a category tab 66dp wide.
            val tabExtra = with(LocalDensity.current) { 50.toDp() }
            Row(Modifier.fillMaxWidth().horizontalScroll(tabScroll)) {
                for ((category, span) in spans) {
                    // A tab shows its category's first emoji and is named by the category.
                    val first = pickerList.getOrNull(span.first - results.size + 1) as? EmojiItem
                    val name = (category as? CategoryPayload)?.category?.group ?: (category as UserPayload).user.name
                    // The tab's emoji is the pickerList entry after its header: with 3 search
                    // results and a header at grid index 6, that is index 6 − 3 + 1 = 4; a
                    // non-emoji there leaves the tab blank.
                    Text(
                        first?.emoji ?: "", fontSize = 20.sp,
                        // As ScrollToSelectedCoroutine counts them: 41dp, and 50px more for a category's tab.
                        modifier = Modifier.width(if (category is CategoryPayload) 41.dp + tabExtra else 41.dp).padding(4.dp).alpha(if (selected.value == category) 1f else 0.5f)
                            .clickable {
                                // The tab scrolls the grid to its section (ActionLambda: kind 1 a category, kind 0 a server).
                                if (category is CategoryPayload) ActionLambda(view, scope, pickerList as List<ListItem>, gridState, category.category, 1)()
                                else ActionLambda(view, scope, pickerList as List<ListItem>, gridState, (category as UserPayload).user, 0)()
                            }
                            .clearAndSetSemantics { contentDescription = name },
                    )
                }
            }
            // The first commit's grid: search results, then every category; a tap goes through ComposerLambda's emoji kind.
            val onEmojiClick = remember(view, repository) { ComposerLambda(view, skinTone, onEmojiSelected, repository, 1) }
            // Adaptive(40.dp) fits as many columns of at least 40dp as the width allows (9 on a
            // 360dp width), and weight(1f) gives the grid the height left under the tab row.
            LazyVerticalGrid(GridCells.Adaptive(40.dp), Modifier.fillMaxWidth().weight(1f), gridState) {
                // skinTone is shared as a MutableState so the grid reads the same tone the row
                // above writes.
                @Suppress("UNCHECKED_CAST")
                EmojiGridContent(results, pickerList, onEmojiClick, {}, repository, skinTone as MutableState<Any?>, bottomInset.value)(F.LazyGridScope(this))
            }
        }
    }

    /** Every category of the emoji data: its header, then its emoji. */
    private fun pickerList(repository: EmojiRepository): List<Any> = buildList {
        for (category in repository.categories) {
            add(Section(CategoryPayload(category)))
            for (emoji in category.emoji) {
                // The base codepoints are joined into one string; hasSkinToneVariant is true when
                // any alternate holds a codepoint from the Unicode skin tone modifier range
                // 0x1F3FB to 0x1F3FF.
                add(EmojiItem(
                    emoji = emoji.base.joinToString("") { String(Character.toChars(it.toInt())) },
                    alternates = emoji.alternates,
                    hasSkinToneVariant = emoji.alternates.any { alternate -> alternate.any { it in 0x1F3FB..0x1F3FF } },
                ))
            }
        }
    }

    /**
     * Opens a span at each Section and extends it over the entries after it, shifted by offset:
     * with offset 3 and the entries header A, emoji, emoji, header B, emoji, A spans 3 to 5 and B
     * spans 6 to 7.
     */
    private fun categorySpans(offset: Int, pickerList: List<Any>): Map<EmojiCategory, Pair<Int, Int>> {
        val spans = LinkedHashMap<EmojiCategory, Pair<Int, Int>>()
        var current: EmojiCategory? = null
        for ((index, entry) in pickerList.withIndex()) {
            // Entries before the first Section have no current category and are skipped; a
            // repeated payload restarts its span at the later header.
            if (entry is Section) current = entry.payload.also { spans[it] = (offset + index) to (offset + index) }
            else current?.let { spans[it] = spans.getValue(it).first to (offset + index) }
        }
        return spans
    }
}
