package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import geometry.high
import geometry.low

/**
 * A draw scope as app/channel/BackgroundDrawer draws in it: DrawScope's drawRect and drawLine in compiled form
 * (colours and offsets packed into Longs; the masks leave the other arguments at their defaults), its size packed,
 * and whole dp in pixels.
 */
class DrawScope(scope: androidx.compose.ui.graphics.drawscope.DrawScope) : androidx.compose.ui.graphics.drawscope.DrawScope by scope {
    fun getSize(): Long = geometry.pack(size.width, size.height)

    fun toPx(dp: Int): Float = dp.dp.toPx()

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun drawBrushRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) =
            scope.drawRect(brush)

        @Suppress("UNUSED_PARAMETER")
        fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) =
            scope.drawRect(Color(color.toULong()))

        @Suppress("UNUSED_PARAMETER")
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
            scope.drawLine(Color(color.toULong()), Offset(start.high(), start.low()), Offset(end.high(), end.low()), strokeWidth)
    }
}
