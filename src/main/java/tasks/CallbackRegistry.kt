package tasks

/** Pending task completion sources, each with what it waits for. */
class CallbackRegistry {
    @JvmField
    val callbacks: MutableMap<TaskCompletionSource, Any?> = HashMap()
}
