// Joins the shrunk foundation-layout holders a_2 (padding) and c_2 (size) onto Compose foundation-layout.
// Sizes arrive as dp floats; a trailing mask marks arguments left at their defaults (bit n for argument n).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object a_2 {
    /** Modifier.padding(PaddingValues) */
    @JvmStatic
    fun j(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Modifier.padding(all) in dp */
    @JvmStatic
    fun k(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** PaddingValues(start, top, end, bottom) with start and end at their defaults (mask 5): the top and bottom given. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(top: Dp, bottom: Dp, defaults: Int): PaddingValues = PaddingValues(top = top, bottom = bottom)

    /** Modifier.padding(all) */
    @JvmStatic
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical) */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.padding(horizontal, vertical) with defaults (0.dp) */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** Modifier.padding(start, top, end, bottom) with defaults (0.dp) */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
    /** Modifier.padding(start, top, end, bottom) */
    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object c_2 {
    /** Modifier.fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.size */
    @JvmStatic
    fun n(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** Modifier.fillMaxHeight(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** Modifier.height */
    @JvmStatic
    fun f(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** Modifier.requiredHeight */
    @JvmStatic
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.requiredHeight(height)

    /** Modifier.heightIn(min, max); mask bit 1 leaves max unspecified. */
    @JvmStatic
    fun h(modifier: Modifier, min: Dp, max: Dp, defaults: Int): Modifier =
        modifier.heightIn(min, if (defaults and 2 != 0) Dp.Unspecified else max)

    /** Modifier.height */
    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.height with a whole number of dp */
    @JvmStatic
    fun f(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** Modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.width, in dp */
    @JvmStatic
    fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Modifier.size, in dp */
    @JvmStatic
    fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** BoxScope's align, called on the scope object with the modifier first. */
object b_2 {
    @JvmField
    val a = BoxScopes()

    class BoxScopes {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(layout.LayoutInternals.boxScope()) { modifier.align(alignment) }
    }

}
