// Stand-in for the equality of Compose's int value classes (KeyEventType and the like) as
// app/compose/MultiDispatchFunction.kt compares them.
package app.util

object IntValues {
    fun same(a: Int, b: Int): Boolean = a == b
}
