// Stand-in for Android Compose's text selection controller as app/compose/ActionDispatcher.kt (kinds 4, 5) calls it:
// commit the pending selection, hide the selection UI, refresh it. Compose desktop runs its own selection.
package text

interface SelectionController {
    fun commit()
    fun hide()
    fun refresh()
}
