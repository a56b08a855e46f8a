// Joins the names that drawWithCache's copy (CachedDrawModifier, DrawResultHolder) uses onto Compose ui's draw cache.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drawing

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal typealias DrawCacheMarker = BuildDrawCacheParams

/** The params a cache scope reads before a node takes it: no size, left to right, density 1. */
internal object DefaultDrawCacheParams : BuildDrawCacheParams {
    override val size: Size get() = Size.Unspecified
    override val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    override val density: Density = Density(1f, 1f)
}

/** What a reset runs to release the cache's graphics layers (Compose's own context for them is private). */
internal typealias DispatchLambda = () -> Unit

/** DrawResult's block, as the copy reads and writes it. */
internal var io.sentry.DrawResult.block: androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit
    get() = io.sentry.DrawResults.block(this)
    set(value) = io.sentry.DrawResults.setBlock(this, value)
