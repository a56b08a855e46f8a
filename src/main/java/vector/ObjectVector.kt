package vector

/** A growable array of objects: the first [size] slots of [content] hold them, in order. */
class ObjectVector(content: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var content: Array<Any?> = content as Array<Any?>

    var size: Int = 0
        private set

    fun isEmpty(): Boolean = size == 0

    fun add(element: Any?): Boolean {
        if (size == content.size) {
            content = content.copyOf(maxOf(size * 2, 16))
        }
        content[size++] = element
        return true
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
