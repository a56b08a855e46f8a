/*
 * Stores the chosen gesture's name in the Android settings inside viewModelScope, then publishes
 * the GestureType to AppState.gestureState once the save has returned.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gesture.AppState
import app.gesture.GestureType
import app.gesture.SettingsStore
import kotlinx.coroutines.launch

class GestureViewModel : ViewModel() {
    fun setGesture(next: GestureType) {
        viewModelScope.launch {
            SettingsStore.save(SettingsStore.androidSettings().copy(gesture = next.name))
            AppState.gestureState.value = next
        }
    }
}
