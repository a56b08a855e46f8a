// The shrunk r5.g_2: the dismiss dialog's activity-result callback. Its caller keeps no use of the result.
package r5

class g_2(private val index: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {}
}
