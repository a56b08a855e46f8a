// Stand-in for the zoomable-image library's image source (not served for the JVM): the painter delegate.
package me.saket.telephoto.zoomable

import androidx.compose.ui.graphics.painter.Painter

interface ZoomableImageSource {
    /** An image drawn by a painter. */
    class PainterDelegate(val painter: Painter?)
}
