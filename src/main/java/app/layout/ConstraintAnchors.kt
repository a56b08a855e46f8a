/*
 * Holds the four edge anchors of one layout source, each pointing back to this holder. Holders
 * compare by their source alone.
 */
package app.layout

class ConstraintAnchors(
  val source: Any,
) {
  var anchors: MutableMap<Any, ConstraintAnchors> = mutableMapOf()

  val key: Any = source

  val verticalEdgeEnd = VerticalAnchor(source, -1, this)
  val verticalEdgeStart = VerticalAnchor(source, -2, this)
  val horizontalEdgeOrigin = HorizontalAnchor(source, 1, this)
  val horizontalEdgeCenter = HorizontalAnchor(source, 0, this)

  /**
   * Equality ignores the anchors map, so two holders for equal sources are equal whatever the maps
   * contain.
   */
  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other is ConstraintAnchors -> {
        when {
          key != other.key -> false
          else -> true
        }
      }

      else -> false
    }

  override fun hashCode(): Int = key.hashCode()
}
