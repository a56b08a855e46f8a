/*
 * Rebuilds the shared emoji search results from the current query. It clears the result list,
 * stops there if the query is blank, and otherwise builds one flat list of section headers, each
 * followed by its matching items. Custom emoji grouped by owning user come first, then built-in
 * emoji grouped by category. The finished list is added to the results in a single call, and then
 * i is called on the grid state with 0.
 */
package app.ui

import F.LazyGridState
import a0.MutableState
import app.continuation.Category
import app.continuation.CategoryPayload
import app.continuation.CustomEmojiItem
import app.continuation.Emoji
import app.continuation.EmojiGroup
import app.continuation.EmojiItem
import app.continuation.EmojiRepository
import app.continuation.Section
import app.continuation.UserPayload
import b4.AppState
import codec.cbor.CborInitBlocks
import k0.MutableItemList
import u9.CoroutineScope

class SearchFilterCoroutine(
    val results: MutableItemList,
    val repository: EmojiRepository,
    val pager: LazyGridState,
    val queryState: MutableState<String>,
) {
    suspend fun CoroutineScope.invoke() {
        results.clear()
        // Because the list is cleared before this check, a blank or whitespace-only query leaves
        // the results empty.
        if (queryState.value.isBlank()) {
            return
        }
        val query = queryState.value
        val found = buildList<Any?> {
            val userEmoji = EmojiRepository.getAllEmojiNames()
            for (item in userEmoji) {
                val owner = item as v4.UserEmoji
                // The whole emoji cache is scanned once for each user, keeping the records whose
                // parent id equals that user's id.
                val channelRecords = AppState.cache.emojis.filter {
                    it.parent?.id == owner.id
                }
                val filteredChannel = channelRecords.filter {
                    // This is a case-sensitive substring match, and a record with a null name
                    // never matches.
                    it.name?.contains(query) ?: false
                }
                // The user's section header is added only when at least one of its emoji matches,
                // so no header appears without items under it.
                if (filteredChannel.isNotEmpty()) {
                    add(Section(payload = UserPayload(user = owner)))
                    addAll(elements = filteredChannel.map(::CustomEmojiItem))
                }
            }

            val categories = repository.categories
            for (category in categories) {
                val emoji = category as Category
                val emotes = emoji.emoji
                // An emoji matches when any of its shortcodes contains the query, so "sm" matches
                // "smile" but not "Smile".
                val filteredEmotes = emotes.filter { emote ->
                    (emote as Emoji).shortcodes.any { sc ->
                        sc.contains(query)
                    }
                }
                if (filteredEmotes.isNotEmpty()) {

                    val categoryChar = emoji.group
                    val categoryMeta = EmojiGroup.all.find { it.id == categoryChar }
                    // A category whose group id has no entry in EmojiGroup.all is dropped together
                    // with all of its matches.
                    if (categoryMeta != null) {
                        add(Section(payload = CategoryPayload(category = categoryMeta)))
                        val mapped = filteredEmotes.map {
                            emote ->
                            val rawBase = emote.base
                            val base = rawBase.joinToString("", transform = CborInitBlocks(22))
                                    as CharSequence
                            val alternates = emote.alternates
                            // Skin tone modifiers are the code points U+1F3FB..U+1F3FF
                            val hasSkinTone = alternates.any { alternate ->
                                alternate.any { rawIndex ->
                                    val index = rawIndex as Number
                                    val idx = index.toLong()
                                    128000 > idx && idx >= 127995
                                }
                            }

                            EmojiItem(
                                emoji = base.toString(),
                                alternates = alternates,
                                hasSkinToneVariant = hasSkinTone,
                            )
                        }

                        addAll(
                            elements = mapped,
                        )
                    }
                }
            }
        }
        results.addAll(found)
        val index = 0
        pager.i(index)
    }
}
