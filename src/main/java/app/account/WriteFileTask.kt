/*
 * Opens a FileOutputStream on the file and hands it, with the file, to d_2.n.
 */
package app.account

import com.bumptech.glide.d_2
import java.io.File
import java.io.FileOutputStream

class WriteFileTask(private val file: File) {
    suspend operator fun invoke() = d_2.n(FileOutputStream(file), file)
}
