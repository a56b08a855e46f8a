// Stand-in for the zoomable-image library's transform scope and its saved form (the library is not served for the JVM).
package app.gesture

/** What a zoom's gestures and animations change: zoom by a factor, pan by an offset, about a centroid (packed offsets). */
interface TransformScope {
    fun transformBy(zoomChange: Float = 1f, panChange: Long = 0L, centroid: Long = 0L)
}

/** A zoom as it is saved: its offset and its user zoom (TransformStateSaver, TransformStateRestorer). */
data class TransformSnapshot(val offsetX: Float?, val offsetY: Float?, val zoom: Float?) : java.io.Serializable
