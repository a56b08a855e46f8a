package emoji

/** A built-in emoji of the emoji data. */
typealias EmojiModel = app.continuation.Emoji
