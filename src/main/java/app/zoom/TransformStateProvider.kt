package app.zoom

import J0.i0_2
import kotlin.jvm.internal.Lambda

/**
 * Values derived from a [TransformState]: kind 0 gives the content transformation, kind 1 whether
 * the gesture status is not [InactiveGesture] and a layout dimension is non-zero, any other kind
 * the zoom fraction between the base scale and the maximum scale.
 */
class TransformStateProvider(
  val state: TransformState,
  val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val transform = state.currentTransform()
        val transformation: ContentTransformation
        if (transform != null) {
          val zoom = transform.zoom
          val scale = zoom.scale()
          val scaled = scale != i0_2.b(0.0f, 0.0f)
          // Flipping both sign bits negates the packed offset.
          val offset = com.bumptech.glide.d_2.a0(0x8000000080000000UL.toLong() xor transform.offset, zoom.scale())
          transformation = ContentTransformation(transform.contentSize, scale, offset, scaled)
        } else {
          val scale = i0_2.b(0.0f, 0.0f)
          // With no transform, the packed constant is passed as the content size, with a zero
          // offset and scaled set to false.
          transformation = ContentTransformation(9205357640488583168L, scale, 0L, false)
        }
        transformation
      }
      1 -> {
        val status = state.gestureStatus()
        // True only when both conditions hold. An inactive gesture is false even when the layout
        // has size.
        status !is InactiveGesture && s0.f_2.c(state.layoutSize()) != 0.0f
      }
      else -> {
        val transform = state.currentTransform()
        val fraction: Float?
        if (transform != null) {
          state.zoomSettings().range
          val zoom = transform.zoom
          val minScale = com.bumptech.glide.d_2.E(zoom.baseScale) * 1.0f
          val range = state.zoomSettings().range
          val baseScale = com.bumptech.glide.d_2.E(zoom.baseScale) * 1.0f
          // maxScale is never below the base scale.
          val maxScale = Math.max(range.maxScale, baseScale)
          // For example, a base scale of 1, a maximum of 4 and a scale of 2.5 give 0.5. Results
          // are clamped to [0, 1].
          fraction = ((com.bumptech.glide.d_2.E(zoom.scale()) - minScale) / (maxScale - minScale)).coerceIn(0.0f, 1.0f)
        } else {
          fraction = null
        }
        fraction
      }
    }
  }
}
