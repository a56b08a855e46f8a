package emoji

/** Called for each emoji found in a text; [getResult] gives what processing made of the text. */
interface EmojiProcessCallback {
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean

    fun getResult(): Any?
}
