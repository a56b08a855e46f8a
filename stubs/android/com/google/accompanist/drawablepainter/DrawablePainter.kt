// Stand-in for Accompanist's drawable painter (Android only): a Painter that draws an Android Drawable's bitmap.
package com.google.accompanist.drawablepainter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.IntSize

class DrawablePainter(val drawable: Drawable) : Painter() {
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()) else Size.Unspecified

    /**
     * Rendered once at intrinsic size and then scaled, unlike Accompanist's painter, which redraws
     * the drawable at the draw size each frame and runs its animations.
     */
    private val image: ImageBitmap? by lazy {
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB)
            .apply { setRGB(0, 0, width, height, pixels, 0, width) }.toComposeImageBitmap()
    }

    override fun DrawScope.onDraw() {
        val image = image ?: return
        drawImage(image, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
    }
}
