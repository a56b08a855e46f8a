// Stand-in for the zoomable-image library's image composable (not served for the JVM): the server image drawn through
// the zoom state's transform, with its gestures: pinch to zoom, drag to pan (within the image), fling, double tap.
package app.ui.viewercontent

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.toSize
import app.ui.compose.ServerImageView
import app.ui.viewer.ViewerContentState
import app.zoom.TransformState
import kotlinx.coroutines.launch
import runtime.ComposeSupport.compose

object ViewerContent {
    /** ZoomableAsyncImage(model, modifier, state) in compiled form (the other arguments keep their defaults). */
    @Suppress("UNUSED_PARAMETER")
    fun Viewer(
        model: String, modifier: androidx.compose.ui.Modifier, state: ViewerContentState, alpha: Float, a: Any?, b: Any?, c: Any?,
        d: Any?, e: Any?, clipToBounds: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) { ZoomableImage(model, modifier, state.state) }
}

/**
 * The alpha and clipToBounds that Viewer receives never reach this function. The image is always
 * clipped to its box and drawn fully opaque, whereas the library's zoomable image applies both
 * arguments.
 */
@Composable
private fun ZoomableImage(url: String, modifier: Modifier, state: TransformState) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val drawn = state.transformation.value
    Box(
        modifier.clipToBounds().onSizeChanged { state.setLayoutSize(it.toSize()) }
            .pointerInput(state) {
                awaitEachGesture {
                    val tracker = VelocityTracker()
                    val down = awaitFirstDown(requireUnconsumed = false)
                    tracker.addPosition(down.uptimeMillis, down.position)
                    do {
                        val event = awaitPointerEvent()
                        val zoom = event.calculateZoom()
                        val pan = event.calculatePan()
                        if (zoom != 1f || pan != Offset.Zero) {
                            state.transformBy(zoom, pan.packedValue, event.calculateCentroid().packedValue)
                            event.changes.forEach { if (it.position != it.previousPosition) it.consume() }
                        }
                        event.changes.firstOrNull()?.let { tracker.addPosition(it.uptimeMillis, it.position) }
                    } while (event.changes.any { it.pressed })
                    val velocity = tracker.calculateVelocity()
                    if (velocity.x != 0f || velocity.y != 0f) {
                        val packed = (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xFFFFFFFFL)
                        scope.launch { state.fling(packed, density) }
                    }
                }
            }
            .pointerInput(state) { detectTapGestures(onDoubleTap = { scope.launch { state.toggleZoom(it) } }) }
    ) {
        Box(
            Modifier.fillMaxSize().graphicsLayer {
                val scale = J0.scaleFactorOf(drawn.scale)
                transformOrigin = TransformOrigin(0f, 0f)
                scaleX = if (drawn.scaled) scale.scaleX else 1f
                scaleY = if (drawn.scaled) scale.scaleY else 1f
                translationX = Offset(drawn.offset).x
                translationY = Offset(drawn.offset).y
            }
        ) {
            // The image, once loaded, tells the state its own size (its intrinsic size), the content that the zoom keeps in view.
            val image = Modifier.fillMaxSize().layout { measurable, constraints ->
                state.imageSize.value = Size(measurable.minIntrinsicWidth(Constraints.Infinity).toFloat(), measurable.minIntrinsicHeight(Constraints.Infinity).toFloat())
                measurable.measure(constraints).run { layout(width, height) { place(0, 0) } }
            }
            ServerImageView.show(url, null, image, ContentScale.Fit, 0, 0, true, currentComposer, 0, 0)
        }
    }
}
