/*
 * Opens a FileOutputStream on the file and hands it, with the file, to d_2.n.
 */
package app.account

import com.bumptech.glide.d_2
import java.io.File
import java.io.FileOutputStream

class WriteFileTask2(private val file: File) {
    /**
     * Constructing the stream creates or truncates the file before d_2.n runs.
     */
    suspend operator fun invoke() = d_2.n(FileOutputStream(file), file)
}
