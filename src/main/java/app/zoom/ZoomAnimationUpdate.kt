/*
 * Zooms the scope around the item's centroid by the ratio of each new animated value to the
 * previous one, so 2.0 then 3.0 gives 1.5. A previous value of 0 gives a ratio of 1.
 */
package app.zoom

import v.e

import app.gesture.TransformScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ZoomAnimationUpdate(
  val transform: SuggestionItem,
  val lastZoom: Ref.FloatRef,
  val scope: TransformScope
) : Lambda<Unit>(1), (v.m_2) -> Unit {
  override fun invoke(animation: v.m_2) {
    val item = transform
    val previousZoom = lastZoom
    val ratio = if (previousZoom.element == 0.0f) 1.0f else (animation.e.value as Number).toFloat() / previousZoom.element
    scope.transformBy(zoomChange = ratio, centroid = item.centroid)
    previousZoom.element = (animation.e.value as Number).toFloat()
  }
}
