/*
 * Fills a lazy grid scope, in a fixed order, with the search results, then the picker list, then a
 * last entry keyed "bottomInset" built from the bottom inset height. The header and footer calls
 * for the search results run only when that list is non-empty, so with no results the grid starts
 * at the picker list. Both list blocks share the same click and info callbacks, repository and
 * skin-tone state, and differ only in which list they get and the trailing index, 0 or 1.
 */
package app.ui

import F.LazyGridScope
import a0.MutableState
import app.chat.composer.ComposerLambda
import app.chat.composer.EmoteInfoCallback
import app.chat.composer.SwitchLambda
import app.continuation.EmojiRepository
import k0.MutableItemList

class EmojiGridContent(
    val searchResults: MutableItemList,
    val pickerList: List<Any?>,
    val onEmojiClick: ComposerLambda,
    val onServerEmoteInfo: EmoteInfoCallback,
    val emojiImpl: EmojiRepository,
    val currentSkinTone: MutableState<Any?>,
    val bottomInset: Float,
) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        val isNotEmpty = searchResults.isNotEmpty()
        if (isNotEmpty) {
            LazyGridScope.b(
                p1,
                "searchResultsHeader",
                SwitchLambda(17),
                SuggestionItem.header,
            )
        }
        // This call runs even with an empty results list, with a count of zero.
        LazyGridScope.a(
            p1,
            searchResults.size,
            ItemSuggestion(searchResults, 0),
            EmojiGridCell(searchResults, onEmojiClick, onServerEmoteInfo, emojiImpl, currentSkinTone, 0),
        )
        val isNotEmpty2 = searchResults.isNotEmpty()
        if (isNotEmpty2) {
            LazyGridScope.b(
                p1,
                "searchResultsFooter",
                SwitchLambda(15),
                SuggestionItem.footer,
            )
        }
        LazyGridScope.a(
            p1,
            pickerList.size,
            ItemSuggestion(pickerList, 1),
            EmojiGridCell(pickerList, onEmojiClick, onServerEmoteInfo, emojiImpl, currentSkinTone, 1),
        )
        val spanLambda = SwitchLambda(16)
        val spacer = BottomInsetSpacer(bottomInset)
        LazyGridScope.b(p1, "bottomInset", spanLambda, spacer)
    }
}
