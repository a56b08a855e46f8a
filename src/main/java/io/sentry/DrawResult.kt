// Joins drawWithCache's result, under the name its copy (app/drawing/*.kt) imports, onto Compose ui's DrawResult.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias DrawResult = androidx.compose.ui.draw.DrawResult

/** A result whose block the recording scope sets afterwards. */
fun DrawResult(): DrawResult = androidx.compose.ui.draw.DrawResult {}

/** The block a result replays (internal in Compose ui), read and written for the copy. */
object DrawResults {
    fun block(result: DrawResult): ContentDrawScope.() -> Unit = result.block

    fun setBlock(result: DrawResult, block: ContentDrawScope.() -> Unit) {
        result.block = block
    }
}
