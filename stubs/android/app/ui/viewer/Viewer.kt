// Stand-in for the zoomable-image library's public state pieces (not served for the JVM), as the image viewer
// (app/ui/compose/ThemedTextLambda.kt kind 1) calls them.
package app.ui.viewer

import androidx.compose.runtime.snapshotFlow
import app.zoom.TransformState
import kotlinx.coroutines.CoroutineScope

/** The zoom state. */
typealias ViewerState = TransformState

/** The zoom's range: at most [maxScale] times the base scale. */
class ZoomRange(val maxScale: Float)

/** The zoom's settings: its maximum factor ([mask]: the other settings keep their defaults). */
class ViewerSpec(val maxZoomFactor: Float, @Suppress("UNUSED_PARAMETER") mask: Int) {
    val range = ZoomRange(maxZoomFactor)
}

/** Makes the zoom state (rememberSaveable's init). */
class ViewerStateFactory(val autoApplyTransformations: Boolean) : () -> Any? {
    override fun invoke(): Any? = TransformState(null)
}

/** While the viewer is active: keeps the transform within the content's bounds as the layout or settings change. */
class ViewerStateEffect(val state: ViewerState, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { state.specState.value to state.layoutSize() }.collect { state.transformBy() }
    }
}

/** The zoomable image's state around the zoom state. */
class ViewerContentState(val state: ViewerState)
