// Stand-in for Okio's Path as the zoomable-image library makes it from a file (FilePaths.fromFile).
package app.paths

import java.io.File

/** A file's path. */
class FilePath(val file: File)

object FilePaths {
    fun fromFile(file: File) = FilePath(file)
}
