package app.indexed

/** A lazy list's per-index function: [function] of the list's entry at that index. */
class IndexedItemLambda(private val kind: Int, private val function: (Any?) -> Any?, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = function(list[index])
}
