package emoji

/** Marks a range of text as one emoji drawn by [rasterizer]. */
class EmojiSpan(@JvmField val rasterizer: EmojiRasterizer)
