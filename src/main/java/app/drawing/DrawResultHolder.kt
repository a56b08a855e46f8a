package app.drawing

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import io.sentry.DrawResult

/**
 * Holds the draw result recorded by a cache block; density values come from [densityDelegate].
 */
internal class DrawResultHolder : Density {
    /**
     * Stays DefaultDrawCacheParams until a CachedDrawModifier assigns itself.
     */
    var densityDelegate: DrawCacheMarker = DefaultDrawCacheParams
    var drawResult: DrawResult? = null

    override val density: Float
        get() = densityDelegate.density.density

    override val fontScale: Float
        get() = densityDelegate.density.fontScale

    /**
     * Records [block] as the current draw result and returns it.
     */
    fun recordDraw(block: DrawScope.() -> Unit): DrawResult {
        val result = DrawResult()
        result.block = block
        // Replaces any earlier result, so the last recordDraw call wins.
        drawResult = result
        return result
    }
}
