/*
 * Ties a transform to an anchors holder. Its layout id is the holder's key, and equality needs an
 * equal key plus the very same transform instance.
 */
package app.layout

import app.nodes.LayoutIdData

class DerivedState(val source: ConstraintAnchors, val transform: (Any) -> Any) : LayoutIdData {
  val value: Any = source.key

  override fun layoutId(): Any = value

  override fun equals(other: Any?): Boolean =
    when {
      other !is DerivedState -> false
      source.key == other.source.key && transform === other.transform -> true
      else -> false
    }

  override fun hashCode(): Int {
    var result = source.key.hashCode()
    result = 31 * result + transform.hashCode()
    return result
  }
}
