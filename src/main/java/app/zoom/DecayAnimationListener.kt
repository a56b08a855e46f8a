/*
 * On every animation frame, pans the scope around the transform's centroid by the step that
 * s0.c_2.i computes from the newly animated offset and lastOffset. It then stores that offset for
 * the next frame.
 */
package app.zoom

import v.e
import s0.a
import s0.i

import app.gesture.TransformScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DecayAnimationListener(
  val transform: SuggestionItem,
  val lastOffset: Ref.LongRef,
  val scope: TransformScope
) : Lambda<Unit>(1), (v.m_2) -> Unit {
  override fun invoke(animation: v.m_2) {
    val centroid = transform.centroid
    val current = (animation.e.value as s0.c_2).a
    val delta = s0.c_2.i(current, lastOffset.element)
    scope.transformBy(panChange = delta, centroid = centroid)
    lastOffset.element = (animation.e.value as s0.c_2).a
  }
}
