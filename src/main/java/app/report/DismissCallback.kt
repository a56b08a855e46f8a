/*
 * Wraps a no-argument callback as a function object tagged with an integer id. Invoking it runs
 * the wrapped callback once for every id, listed or not, so the id never changes the outcome.
 */
package app.report

class DismissCallback(
    private val callback: () -> Unit,
    private val id: Int,
) : () -> Unit {
    override operator fun invoke() {
        val f = callback
        when (id) {
            0 -> f()
            1 -> f()
            2 -> f()
            3 -> f()
            4 -> f()
            5 -> f()
            6 -> f()
            7 -> f()
            8 -> f()
            9 -> f()
            10 -> f()
            11 -> f()
            12 -> f()
            13 -> f()
            14 -> f()
            15 -> f()
            16 -> f()
            17 -> f()
            18 -> f()
            19 -> f()
            20 -> f()
            21 -> f()
            22 -> f()
            else -> f()
        }
    }
}
