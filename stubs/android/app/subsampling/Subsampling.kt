// Stand-in for the zoomable-image library's sub-sampling pieces (not served for the JVM): the image file source and
// the state slot of its tiles, as the merged collector (app/ui/glue/EventSink.kt kinds 4 and 7) calls them.
package app.subsampling

import androidx.compose.runtime.mutableStateOf
import app.paths.FilePath

/** An image read from a file. */
class FileSource(val path: FilePath)

/** The tiles now drawn. */
class StateSlot {
    val state = mutableStateOf<List<*>>(emptyList<Any>())
}
