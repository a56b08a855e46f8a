package decoder

import android.media.MediaCodec

/** The encryption data of one input buffer, in the form the platform codec takes. */
class CryptoInfoHolder {
    @JvmField
    val frameworkCryptoInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo()
}
