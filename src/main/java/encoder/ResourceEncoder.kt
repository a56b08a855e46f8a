package encoder

import java.io.File

/** Writes a loaded resource to a disk-cache file. */
interface ResourceEncoder {
    fun getEncodeStrategy(options: Options): EncodeStrategy

    fun encode(data: Any, file: File, options: Options): Boolean
}
