/*
 * Caches the drawing made by onDraw: the first draw after an invalidation runs onDraw under
 * observeReads so it records a DrawResult in the holder, and later draws replay that result's
 * block. A change to any observed state or to the measure result calls invalidateDrawCache, which
 * clears the flag and the result and requests a redraw. The init block makes this node the
 * holder's density source.
 */
package app.drawing

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import io.sentry.DrawResult

/**
 * A draw modifier node that caches its drawing commands
 * and invalidates the cache when any of the observed values
 * changes.
 */
internal class CachedDrawModifier(
    val drawScope: DrawResultHolder,
    var onDraw: DrawResultHolder.() -> DrawResult,
) : DrawModifierNode, ObserverModifierNode, Modifier.Node(), DrawCacheMarker {
    var cacheRecord: DispatchLambda? = null
    /**
     * Set only after a rebuild stores a result; invalidateDrawCache resets it to false.
     */
    var cacheValid: Boolean = false

    init {
        drawScope.densityDelegate = this
    }

    override fun ContentDrawScope.draw() {
        if (!cacheValid) {
            // Rebuild the draw result while observing the state it reads
            drawScope.drawResult = null
            // Reads made inside onDraw are tracked, so a later change to them reaches
            // onObservedReadsChanged.
            this@CachedDrawModifier.observeReads {
                drawScope.onDraw()
            }
            val res = drawScope.drawResult
            // onDraw must store a result through the holder, for example with recordDraw, or
            // drawing fails here.
            if (res == null) {
                error("DrawResult not defined, did you forget to call onDraw?")
            }
            cacheValid = true
        }
        // Non-null here because the branch above either stored a result or threw.
        drawScope.drawResult!!.block.invoke(this)
    }

    override fun onReset() {
        cacheRecord?.invoke()
    }

    override fun onObservedReadsChanged() {
        invalidateDrawCache()
    }

    override fun onMeasureResultChanged() {
        invalidateDrawCache()
    }

    fun invalidateDrawCache() {
        cacheRecord?.invoke()
        cacheValid = false
        drawScope.drawResult = null
        invalidateDraw()
    }

    override val size: Size
        get() = requireLayoutCoordinates().size.toSize()

    override val density: Density
        get() = requireDensity()

    override val layoutDirection: LayoutDirection
        get() = requireLayoutDirection()
}
