// The identity card's code box: the user's id as a QR code (encodeQrCode, app/revolt/ui/ScreenUtils.kt), black on white.
package card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.unit.dp
import app.revolt.ui.encodeQrCode
import com.google.zxing.BarcodeFormat
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo
import runtime.ComposeSupport.compose
import v4.User

/**
 * The card's QR slot ignores scope and changed and encodes the user's id, or a fixed fallback
 * string when user or its id is null.
 */
class UserContent(val user: User?, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) { QrCode(user?.id ?: "00000000000000000000000000") }
}

@Composable
private fun QrCode(contents: String) {
    // Keyed on contents, so the matrix is encoded and the bitmap rebuilt only when the id changes.
    val image = remember(contents) {
        val matrix = encodeQrCode(contents, BarcodeFormat.QR_CODE, null)
        // Four bytes per module: a 25×25 matrix takes 2500 bytes.
        val pixels = ByteArray(matrix.width * matrix.height * 4)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            // A set module is black (0); otherwise 255.toByte().toInt() is -1, which toByte()
            // turns back into 0xFF white.
            val shade = if (matrix.get(x, y)) 0 else 255.toByte().toInt()
            val at = (y * matrix.width + x) * 4
            // The three colour bytes are equal, so the native channel order of makeS32 cannot
            // change the shade. Alpha 255 keeps the premultiplied colours as written.
            pixels.fill(shade.toByte(), at, at + 3)
            pixels[at + 3] = 255.toByte()
        }
        Bitmap().apply {
            allocPixels(ImageInfo.makeS32(matrix.width, matrix.height, ColorAlphaType.PREMUL))
            installPixels(pixels)
        }.asComposeImageBitmap()
    }
    // The image is drawn at 96 dp whatever the matrix size.
    Image(image, contentDescription = null, modifier = Modifier.size(96.dp))
}
