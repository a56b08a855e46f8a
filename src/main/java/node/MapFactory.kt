package node

/** Makes the map from layout node to the depth it had when it was added. */
class MapFactory : () -> MutableMap<LayoutNode, Int> {
    override fun invoke(): MutableMap<LayoutNode, Int> = HashMap()

    companion object {
        @JvmField
        val INSTANCE = MapFactory()
    }
}
