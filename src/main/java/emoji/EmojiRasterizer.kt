package emoji

/** Draws one emoji; [cacheFlags] holds what is known about its glyph. */
class EmojiRasterizer {
    @JvmField
    var cacheFlags: Int = 0
}
