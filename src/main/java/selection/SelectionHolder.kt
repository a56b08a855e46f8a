package selection

/** Holds what selects an item by its index. */
class SelectionHolder(val selector: Selector)

fun interface Selector {
    fun select(index: Int)
}
