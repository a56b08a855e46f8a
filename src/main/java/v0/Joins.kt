// Joins the shrunk v0 names onto Compose's DrawScope (androidx.compose.ui.graphics.drawscope).
package v0

import androidx.compose.ui.graphics.Color

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/** drawRect(color) over the whole scope, the colour given packed. */
fun DrawScope.C0(color: ULong) = drawRect(Color(color))

/** A draw scope as the compiled colour bar draws in it: c() its size packed, N drawRoundRect(brush, cornerRadius). */
class d_2(scope: DrawScope) : DrawScope by scope {
    fun c(): Long = size.width.toRawBits().toLong() shl 32 or (size.height.toRawBits().toLong() and 0xffffffffL)

    companion object {
        /** drawRoundRect(brush, cornerRadius) over the whole scope, the radii packed; the defaults stay. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun N(scope: d_2, brush: androidx.compose.ui.graphics.Brush, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, defaults: Int) =
            scope.drawRoundRect(
                brush, cornerRadius = androidx.compose.ui.geometry.CornerRadius(Float.fromBits((cornerRadius ushr 32).toInt()), Float.fromBits(cornerRadius.toInt())),
            )
    }
}
