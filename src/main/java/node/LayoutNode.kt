package node

/** A node of the UI layout tree: its depth in the tree and whether it is attached to it. */
class LayoutNode {
    @JvmField
    var depth: Int = 0

    @JvmField
    var attached: Boolean = false

    fun isAttached(): Boolean = attached
}
