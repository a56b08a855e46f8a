/*
 * Focus callback for the field: kind 0 clears focus, and any other kind requests it.
 */
package app.chat.composer

class FocusToggle(
    private val target: MessageFieldView,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> target.clearFocus()
            else -> target.requestFocus()
        }
    }
}
