/*
 * Maps kind 0 to a DisposeAction built from the selection manager. Any other kind exits selection
 * and returns Unit; the argument is ignored in both cases.
 */
package app.compose

import effects.DisposeAction
import text.FieldSelectionManager

class FocusEventHandler(
    @JvmField val handler: FieldSelectionManager,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> DisposeAction(handler, 5)
            else -> {
                handler.exitSelection()
                Unit
            }
        }
}
