// Joins the graphics.* spelling of Compose's Color (org.jetbrains.compose.ui).
package graphics

import androidx.compose.ui.graphics.asComposeImageBitmap

typealias Color = androidx.compose.ui.graphics.Color

/** Color.copy(alpha) on a packed colour, giving the packed result as the compiled code passes colours. */
fun androidx.compose.ui.graphics.Color.Companion.withAlpha(alpha: Float, value: ULong): Long = Color(value).copy(alpha = alpha).value.toLong()

/** Colours packed into Longs, as compiled code passes them. */
object ColorValue {
    operator fun invoke(packed: Long) = Color(packed.toULong())

    fun withAlpha(alpha: Float, packed: Long): Long = Color(packed.toULong()).copy(alpha = alpha).value.toLong()

    val transparent: Long get() = Color.Transparent.value.toLong()
}

/** A linear gradient brush from packed offsets [start] to [end]; tile mode 0 clamps. */
@Suppress("UNUSED_PARAMETER")
fun LinearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.linearGradient(colors, offset(start), offset(end))

private fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** An Android Bitmap as Compose's ImageBitmap: its pixels copied into a Skia bitmap. */
@Suppress("FunctionName")
fun BitmapImage(bitmap: android.graphics.Bitmap): androidx.compose.ui.graphics.ImageBitmap {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val bytes = java.nio.ByteBuffer.allocate(pixels.size * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    pixels.forEach { bytes.putInt(it) }
    return org.jetbrains.skia.Bitmap().apply {
        allocPixels(org.jetbrains.skia.ImageInfo.makeN32(bitmap.width, bitmap.height, org.jetbrains.skia.ColorAlphaType.UNPREMUL))
        installPixels(bytes.array())
    }.asComposeImageBitmap()
}
