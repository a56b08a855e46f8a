/*
 * Fills items, selects the first item whose id equals AppState.selectedItemId (or null if none
 * matches), then clears loading.
 */
package app.profile

import state.AppState
import java.util.Objects

suspend fun ItemOwner.loadSelectedItem() {
    items.addAll(android.support.v4.media.session.b_2.q())
    selectedItem.value = items.firstOrNull {
        it.id == AppState.selectedItemId
    }
    Objects.toString(selectedItem.value)
    loading.value = false
}
