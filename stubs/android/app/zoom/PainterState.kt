// Stand-in for the zoomable-image library's resolved source (its image delegates and the painter state), which is
// not served for the JVM.
package app.zoom

import androidx.compose.ui.graphics.painter.Painter
import app.subsampling.FileSource
import kotlin.time.Duration

/** An image drawn from a file, sub-sampled. */
class FileDelegate(val source: FileSource)

/** What the zoomable image shows: the image's [delegate], the cross-fade to it, and the [placeholder] until then. */
class PainterState(val delegate: Any?, val crossfade: Duration, val placeholder: Painter?) {
    /** A painter shown while nothing else is (with the other values defaulted: [mask]). */
    @Suppress("UNUSED_PARAMETER")
    constructor(placeholder: Painter, mask: Int) : this(null, Duration.ZERO, placeholder)
}
