package app.continuation

import v4.UserEmoji

/** An entry of the emoji picker's list: a section header or an emoji. */
abstract class ListItem

/** What heads a section of the picker's list: an emoji category, or the owner of custom emoji. */
sealed class EmojiCategory

/** A section of the built-in emoji of one category. */
data class CategoryPayload(val category: Category) : EmojiCategory()

/** A section of the custom emoji that one owner has. */
data class UserPayload(val user: UserEmoji) : EmojiCategory()

/** A built-in emoji: its text, its alternate forms as code points, and whether one of them takes a skin tone. */
data class EmojiItem(val emoji: String, val alternates: List<List<Long>>, val hasSkinToneVariant: Boolean) : ListItem()

/** A custom emoji. */
data class CustomEmojiItem(val emoji: state.CustomEmoji) : ListItem()

/** The skin tones an emoji can take, by their modifier code point (U+1F3FB..U+1F3FF); None keeps the base form. */
enum class SkinTone(val codepoint: Int?) {
    None(null), Light(0x1F3FB), MediumLight(0x1F3FC), Medium(0x1F3FD), MediumDark(0x1F3FE), Dark(0x1F3FF)
}

/** A category of the emoji data is its group. */
typealias Category = EmojiGroup

/** The emoji that skin tones apply to. */
typealias FocusStateMap = EmojiItem

val FocusStateMap.hasSkinTones: Boolean get() = hasSkinToneVariant

/** The emoji data, read from the app's asset once. */
val emojiRepository: EmojiRepository by lazy { EmojiRepository() }

/** The custom emoji the client knows. */
val data.AppState.current: state.EmojiCache get() = state.EmojiCache

/** A server's custom emoji in the list, under the name the merged chat actions read. */
typealias ServerEmojiItem = CustomEmojiItem

/** Where the composer's suggestions find the emoji data. */
object SearchIndexHolder {
    val repository: EmojiRepository get() = emojiRepository
}

/** A section of a server's custom emoji, as the picker's tabs find it. */
typealias ServerPayload = UserPayload
