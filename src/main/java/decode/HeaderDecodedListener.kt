package decode

import android.graphics.ImageDecoder
import encoder.Options

/** Asks the decoder for the requested size, when one is given. */
class HeaderDecodedListener(
    private val width: Int,
    private val height: Int,
    private val options: Options,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height)
        }
    }
}
