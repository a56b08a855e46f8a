package app.continuation

/** An entry of the emoji picker's grid: a category's header or an emoji. */
abstract class ListItem

/** A category of the picker; its entries span a range of the grid. */
data class EmojiCategory(val name: String)

/** A server's own emoji. */
data class ServerEmote(val id: String?)

/** A server emoji in the grid. */
data class ServerEmojiItem(val emote: ServerEmote) : ListItem()
