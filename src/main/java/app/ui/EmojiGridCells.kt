@file:Suppress("UNCHECKED_CAST")

// The emoji grid's parts as EmojiGridContent lays them out: each entry's span and cell, the search results' header
// and footer, and the space kept below the last row.
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.composer.ComposerLambda
import app.chat.composer.EmoteInfoCallback
import app.continuation.CategoryPayload
import app.continuation.CustomEmojiItem
import app.continuation.EmojiItem
import app.continuation.EmojiRepository
import app.continuation.Section
import app.continuation.SkinTone
import app.continuation.UserPayload

/** An entry's span: a section's header takes the whole line, an emoji one cell. */
class ItemSuggestion(private val list: List<Any?>, private val kind: Int) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = GridItemSpan(if (list[index] is Section) scope.maxLineSpan else 1)
}

/** The search results' header and footer. */
object SuggestionItem {
    val header: @Composable LazyGridItemScope.() -> Unit = { Text("Search results", style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(4.dp)) }
    val footer: @Composable LazyGridItemScope.() -> Unit = { HorizontalDivider(Modifier.padding(vertical = 4.dp)) }
}

/** Space of [inset] dp below the last row. */
class BottomInsetSpacer(private val inset: Float) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) = Spacer(Modifier.height(inset.dp))
}

/**
 * The cell of [list]'s entry at an index: a section's title, an emoji in the chosen skin tone, or a custom emoji's
 * shortcode; a tap hands the entry to [onEmojiClick], a long press on a custom emoji asks for its details.
 */
@OptIn(ExperimentalFoundationApi::class)
class EmojiGridCell(
    private val list: List<Any?>, private val onEmojiClick: ComposerLambda, private val onServerEmoteInfo: EmoteInfoCallback,
    private val emojiImpl: EmojiRepository, private val currentSkinTone: MutableState<Any?>, private val kind: Int,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        when (val entry = list[index]) {
            is Section -> Text(
                when (val payload = entry.payload) {
                    is CategoryPayload -> payload.category.group
                    is UserPayload -> payload.user.name
                },
                style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(4.dp),
            )
            is EmojiItem -> Text(
                EmojiSkinToneMapper(emojiImpl, currentSkinTone as MutableState<SkinTone>, 0)(entry) as String, fontSize = 24.sp,
                modifier = Modifier.size(40.dp).combinedClickable { onEmojiClick(entry) },
            )
            is CustomEmojiItem -> Text(
                ":" + (entry.emoji.name ?: entry.emoji.id) + ":",
                modifier = Modifier.size(40.dp).combinedClickable(onLongClick = { onServerEmoteInfo(entry.emoji.id) }) { onEmojiClick(entry) },
            )
        }
    }
}
