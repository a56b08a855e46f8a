package node

/** Orders layout nodes by depth, shallowest first; nodes of equal depth by identity. */
class DepthComparator(@JvmField val kind: Int) : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val depthDiff = a.depth.compareTo(b.depth)
        if (depthDiff != 0) {
            return depthDiff
        }
        return System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
