/*
 * Keeps text, variant, color and flags and passes them to `a_2.j` on each invoke. The changed
 * argument is not read, and data has its low bit set first.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.composer.MessageInputUtils
import io.sentry.config.a_2

/**
 * Restart lambda that re-renders [text] with [variant] and [color].
 */
class TextStyleLambda(
    val variant: Int,
    val data: Int,
    val repeatItem: Int,
    val color: Long,
    val text: String
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        a_2.j(text, variant, color, composer, MessageInputUtils.packInt(data or 1), repeatItem)
    }
}
