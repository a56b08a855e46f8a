/*
 * Packs the state's current transform into a TransformSnapshot: two offset values, taken by
 * s0.c_2.f and s0.c_2.g, and the user zoom. With no transform all three are null, which the
 * restorer turns back into TransformState(null).
 */
package app.zoom

import s0.f
import s0.g

import app.gesture.TransformSnapshot
import kotlin.jvm.internal.Lambda

/** Save function of the [TransformState] saver. */
class TransformStateSaver(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val state = p2 as TransformState
    val transform = state.currentTransform()
    var zoom: Float? = null
    val offsetX = if (transform != null) s0.c_2.f(transform.offset) else null
    val offsetY = if (transform != null) s0.c_2.g(transform.offset) else null
    if (transform != null) {
      val groupZoom = transform.zoom
      if (groupZoom != null) {
        zoom = groupZoom.userZoom
      }
    }
    return TransformSnapshot(offsetX, offsetY, zoom)
  }

  companion object {
    @JvmField
    val instance = TransformStateSaver(2)
  }
}
