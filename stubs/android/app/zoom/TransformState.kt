// Stand-in for the zoomable-image library's zoom state (the library is not served for the JVM): the transform of the
// content (offset in the content's own space, user zoom over the base scale), changed by gestures within the
// content's bounds and by the library's own animations (app/zoom: ZoomAnimationAction, DecayFlingAction,
// TransformAnimationUpdate, ResetTransformAction), read back as a ContentTransformation (TransformStateProvider) and
// saved and restored through TransformStateSaver and TransformStateRestorer.
package app.zoom

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.gesture.TransformScope
import app.ui.viewer.ViewerSpec
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A zoom: the user's zoom over the base scale (a packed ScaleFactor). */
data class GroupSuggestion(val userZoom: Float, val baseScale: Long) {
    /** The final scale, packed. */
    fun scale(): Long = J0.scaleFactorOf(baseScale).let { J0.i0_2.b(it.scaleX * userZoom, it.scaleY * userZoom) }
}

/** A transform: the content point at the layout's origin ([offset]), the zoom, the last centroid and the content's size. */
data class SuggestionItem(val offset: Long, val zoom: GroupSuggestion, val centroid: Long, val contentSize: Long)

/** What is drawn: the content's size, its scale and its offset on screen, and whether it is scaled. */
data class ContentTransformation(val contentSize: Long, val scale: Long, val offset: Long, val scaled: Boolean)

/** The status while there is nothing to zoom yet (no transform or no layout size). */
object InactiveGesture

object ActiveGesture

class TransformState(initial: SuggestionItem?) : TransformScope {
    val transform = mutableStateOf(initial)
    val specState = mutableStateOf(ViewerSpec(10f, 2))
    var layoutDirection = LayoutDirection.Ltr
    val alignmentState = mutableStateOf(Alignment.Center)
    val scaleState = mutableStateOf(ContentScale.Fit)
    private val layoutSizeState = mutableLongStateOf(Size.Unspecified.packedValue)
    /** The image's own size (px) once drawn: the content is it, fitted and centred in the layout; until then the layout. */
    val imageSize = mutableStateOf(Size.Unspecified)
    val transformation = derivedStateOf { TransformStateProvider(this, 0)() as ContentTransformation }

    fun currentTransform(): SuggestionItem? = transform.value
    fun layoutSize(): Long = layoutSizeState.longValue
    fun zoomSettings(): ViewerSpec = specState.value
    fun gesturesEnabled() = true
    fun gestureStatus(): Any = if (transform.value == null || Size(layoutSize()).isUnspecified) InactiveGesture else ActiveGesture
    fun isActive(): Boolean = TransformStateProvider(this, 1)() as Boolean
    fun contentSize(): Long = transform.value?.contentSize ?: Size.Unspecified.packedValue
    fun transform(): ContentTransformation = transformation.value
    fun pendingValue(): Any? = null

    /** The content fills the layout at a base scale of 1; a restored transform keeps its offset and user zoom. */
    fun setLayoutSize(size: Size) {
        layoutSizeState.longValue = size.packedValue
        val current = transform.value
        val base = J0.i0_2.b(1f, 1f)
        transform.value = if (current == null) SuggestionItem(0L, GroupSuggestion(1f, base), 0L, size.packedValue)
        else SuggestionItem(current.offset, GroupSuggestion(current.zoom.userZoom, base), current.centroid, size.packedValue)
        transformBy()
    }

    /** Zooms about [centroid] within 1 and the maximum, pans, and keeps the content covering the layout (centred where smaller). */
    override fun transformBy(zoomChange: Float, panChange: Long, centroid: Long) {
        val current = transform.value ?: return
        val layout = Size(layoutSize())
        if (layout.isUnspecified) return
        val zoom = GroupSuggestion((current.zoom.userZoom * zoomChange).coerceIn(1f, maxOf(1f, zoomSettings().range.maxScale)), current.zoom.baseScale)
        val oldScale = com.bumptech.glide.d_2.E(current.zoom.scale())
        val newScale = com.bumptech.glide.d_2.E(zoom.scale())
        val at = Offset(centroid)
        val raw = Offset(current.offset) + at / oldScale - at / newScale - Offset(panChange) / newScale
        val image = imageSize.value
        val content = if (image.isUnspecified) layout else image * scaleState.value.computeScaleFactor(image, layout)
        // On each axis the content's start and its slack (its size less the part in view) bound the offset; without slack, centred.
        fun bound(at: Float, size: Float, whole: Float): Float {
            val start = (whole - size) / 2
            val slack = size - whole / newScale
            return if (slack > 0) at.coerceIn(start, start + slack) else start + slack / 2
        }
        val bounded = Offset(bound(raw.x, content.width, layout.width), bound(raw.y, content.height, layout.height))
        transform.value = SuggestionItem(bounded.packedValue, zoom, centroid, current.contentSize)
    }

    /** Runs one of the library's transform actions (a suspend lambda over a TransformScope) on this state. */
    suspend fun run(action: Function2<Any?, Any?, Any?>): Any? = suspendCoroutineUninterceptedOrReturn { action.invoke(this, it) }

    /** Flings the content with [velocity] (packed, px per second), decaying within its bounds. */
    suspend fun fling(velocity: Long, density: Density) {
        transform.value?.let { run(DecayFlingAction(it, velocity, density, null)) }
    }

    /** Double tap: zoomed in, back to the whole content; else twice the zoom about [at]. */
    suspend fun toggleZoom(at: Offset) {
        val current = transform.value ?: return
        if (current.zoom.userZoom > 1f) {
            val target = GroupSuggestion(1f, current.zoom.baseScale)
            AnimationState(0f).animateTo(1f) { TransformAnimationUpdate(current, target, this@TransformState, 0L, current.centroid)(this) }
        } else {
            transformBy(centroid = at.packedValue)
            run(ZoomAnimationAction(transform.value!!, 2f, null))
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val SAVER: Saver<TransformState, Any> = Saver(
            save = { TransformStateSaver.instance.invoke(this, it) },
            restore = { TransformStateRestorer.instance.invoke(it) as TransformState },
        )
    }
}
