// Joins the graphics.* spelling of Compose's Color (org.jetbrains.compose.ui).
package graphics

import androidx.compose.ui.graphics.asComposeImageBitmap

typealias Color = androidx.compose.ui.graphics.Color

/** Color.copy(alpha) on a packed colour, giving the packed result as the compiled code passes colours. */
fun androidx.compose.ui.graphics.Color.Companion.withAlpha(alpha: Float, value: ULong): Long = Color(value).copy(alpha = alpha).value.toLong()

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
