package app.input

/**
 * The share screen's callbacks that take a value and do nothing with it: kind 12, an image pasted into its composer,
 * and kind 15, a tap on a shared file's chip (the shared files go as they were shared).
 */
class ValueCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
