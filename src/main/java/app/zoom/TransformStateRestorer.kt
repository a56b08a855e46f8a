/*
 * Turns a saved TransformSnapshot back into a TransformState. A transform is rebuilt only when
 * offsetX, offsetY and zoom are all non-null. It then gets the saved offset and user zoom, a base
 * scale of i0_2.b(0, 0), and 0 for its last two values. If any field is missing, the result is
 * TransformState(null).
 */
package app.zoom

import J0.i0_2
import app.gesture.TransformSnapshot
import kotlin.jvm.internal.Lambda

/** Restore function of the [TransformState] saver. */
class TransformStateRestorer(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val snapshot = p1 as TransformSnapshot
    val offsetX = snapshot.offsetX
    val transform: SuggestionItem?
    if (offsetX != null) {
      val offsetY = snapshot.offsetY
      if (offsetY != null) {
        val offset = o4.n_2.c(offsetX, offsetY)
        val baseScale = i0_2.b(0.0f, 0.0f)
        val zoom = snapshot.zoom
        transform = if (zoom != null) {
          SuggestionItem(offset, GroupSuggestion(zoom, baseScale), 0L, 0L)
        } else {
          null
        }
      } else {
        transform = null
      }
    } else {
      transform = null
    }
    return TransformState(transform)
  }

  companion object {
    @JvmField
    val instance = TransformStateRestorer(1)
  }
}
