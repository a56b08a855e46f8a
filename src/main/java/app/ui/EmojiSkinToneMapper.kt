package app.ui

import androidx.compose.runtime.MutableState
import app.continuation.EmojiItem
import app.continuation.EmojiRepository
import app.continuation.SkinTone

/**
 * Applies the current skin tone to an emoji. Both kinds do the same work.
 */
internal class EmojiSkinToneMapper(
    private val emojiImpl: EmojiRepository,
    private val skinToneState: MutableState<SkinTone>,
    private val kind: Int,
) : Function1<EmojiItem, Any?> {

    /**
     * The tone is read on each call, so the emoji always gets the state's current value.
     */
    override fun invoke(emoji: EmojiItem): Any? {
        // Every kind value gives the same result.
        return when (kind) {
            KIND_APPLY -> emojiImpl.applySkinTone(emoji, skinToneState.value)
            else -> emojiImpl.applySkinTone(emoji, skinToneState.value)
        }
    }

    private companion object {
        const val KIND_APPLY = 0
    }
}
