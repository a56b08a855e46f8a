/*
 * Single-instance function that ignores its one argument and returns null.
 */
package app.licenses

class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(ignored: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}
