/*
 * Reads the bundled emoji catalogue from JSON into a list of groups and answers shortcode lookups
 * against it. The companion holds helpers that need no instance: one derives a distinct list from
 * the current app state's items, and another picks the skin-tone variant of an emoji item.
 */
package app.continuation

import data.AppState
import data.JsonProvider
import app.revolt.compose.ComposeHelpers
import kotlinx.serialization.builtins.ListSerializer
import lookup.EmojiLookup
import mapping.MappingLambda

class EmojiRepository {
    val emojis: List<EmojiGroup>

    /**
     * Runs on every construction, so each instance rereads and decodes the asset, and a missing
     * file or malformed JSON throws from the constructor.
     */
    init {
        val applicationContext = ComposeHelpers.getInstance().applicationContext
        val text = applicationContext.assets.open("metadata/emoji.json").use { it.reader(Charsets.UTF_8).readText() }
        emojis = JsonProvider.json.decodeFromString(ListSerializer(EmojiGroup.serializer()), text)
    }

    /**
     * Returns the first shortcode of the first non-null emoji the lookup yields for a group, and
     * stops scanning at that group; null if no group yields one or its shortcodes are empty.
     */
    fun getShortcodeForUnicode(unicode: String): String? {
        val emoji: Emoji? = emojis.asSequence().mapNotNull(EmojiLookup(unicode, 1)).firstOrNull()
        return emoji?.shortcodes?.firstOrNull()
    }

    companion object {
        fun getAllEmojiNames(): List<Any> {
            return AppState.current.items.asSequence()
                .map(MappingLambda<Any, Any?>(23))
                .filterNotNull()
                .filter(MappingLambda(24))
                .map(MappingLambda<Any, Any>(25))
                .distinct()
                .mapNotNull(MappingLambda<Any, Any?>(26))
                .toList()
        }

        fun emojiForSkinTone(item: FocusStateMap, skinType: SkinTone): String {
            val hasSkinTones = item.hasSkinTones
            val result = item.emoji
            if (hasSkinTones && skinType != SkinTone.None) {
                // Pick the alternate that contains the skin tone codepoint most often.
                val bestMatch = item.alternates.maxByOrNull { alternate ->
                    alternate.count { it == skinType.codepoint?.toLong() }
                }
                // An empty alternates list gives null here, so the plain emoji is returned; on a
                // tie maxByOrNull keeps the earliest alternate.
                return bestMatch?.joinToString("", transform = MappingLambda(21)) ?: result
            }

            return result
        }
    }
}
