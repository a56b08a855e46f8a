/*
 * A shared no-argument function object; every call returns null.
 */
package app.server.ui

object NullLambda: Function0<Any?> {
    override fun invoke(): Nothing? {
        return null
    }
}
