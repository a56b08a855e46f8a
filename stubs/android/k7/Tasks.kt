// Stands in for Play services tasks (not served): a Task and its TaskCompletionSource.
package k7

/** Task: complete once a result is set. */
class m_2 {
    @Volatile var isComplete = false
        private set
    @Volatile var result: Any? = null
        private set

    internal fun trySetResult(value: Any?): Boolean = synchronized(this) {
        if (isComplete) return false
        result = value
        isComplete = true
        true
    }
}

/** TaskCompletionSource */
class h_2 {
    /** task */
    val a = m_2()

    /** trySetResult */
    fun b(result: Any?): Boolean = a.trySetResult(result)
}
