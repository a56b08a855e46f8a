/*
 * Builds the next transform of state from one animation frame, using the frame's value as
 * progress. f0_2.Q blends the user zoom between start and targetZoom, keeping start's base scale.
 * The two negated offsets each pass through d_2.a0 with their own scale, are blended by o4.n_2.l,
 * then negated back and passed through d_2.t with the new scale. The centroid stays fixed and the
 * content size comes from the current transform, which must be non-null.
 */
package app.zoom

import v.e

import app.ui.helpers.f0_2
import kotlin.jvm.internal.Lambda

class TransformAnimationUpdate(
  val start: SuggestionItem,
  val targetZoom: GroupSuggestion,
  val state: TransformState,
  val targetOffset: Long,
  val centroid: Long
) : Lambda<Unit>(1), (v.m_2) -> Unit {
  override fun invoke(animation: v.m_2) {
    val item = start
    val base = item.zoom
    val startUserZoom = base.userZoom
    val target = targetZoom
    val progress = (animation.e.value as Number).toFloat()
    val scale = f0_2.Q(startUserZoom, target.userZoom, progress)
    val zoomSuggestion = GroupSuggestion(scale, base.baseScale)
    // Flipping both sign bits negates the packed offset.
    val startOffset = item.offset xor 0x8000000080000000UL.toLong()
    val lerped = o4.n_2.l(
      com.bumptech.glide.d_2.a0(startOffset, base.scale()),
      com.bumptech.glide.d_2.a0(targetOffset xor 0x8000000080000000UL.toLong(), target.scale()),
      (animation.e.value as Number).toFloat()
    )
    val transform = state.currentTransform()!!
    val adjusted = com.bumptech.glide.d_2.t(lerped xor 0x8000000080000000UL.toLong(), zoomSuggestion.scale())
    val contentSize = transform.contentSize
    state.transform.value = SuggestionItem(adjusted, zoomSuggestion, centroid, contentSize)
  }
}
