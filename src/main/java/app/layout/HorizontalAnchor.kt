/*
 * Names one horizontal edge of a layout source by id and index, linked to its anchors holder, with
 * value equality and hashing over all three fields.
 */
package app.layout

class HorizontalAnchor(id: Any, index: Int, reference: ConstraintAnchors) {

  val anchorId = id

  val index = index

  val reference = reference

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is HorizontalAnchor) return false

    if (anchorId != other.anchorId) return false
    if (index != other.index) return false
    // The holder compares only by its key, so this check does not recurse into the holder's own
    // anchors.
    if (reference != other.reference) return false

    return true
  }

  override fun hashCode(): Int {
    var result = anchorId.hashCode()
    result = 31 * result + index.hashCode()
    result = 31 * result + reference.hashCode()
    return result
  }

  override fun toString(): String {
    return "HorizontalAnchor(id=$anchorId, index=$index, reference=$reference)"
  }
}
