/*
 * Turns an integer action code into a settings change: codes 0 to 2 pick a gesture through
 * GestureViewModel, 3 flips passcodeOnClose and any other code flips hidePreviews. Each privacy
 * branch builds a new PrivacyOptions from the current one, keeping the other flag, then saves it
 * into the Android settings and publishes it to AppState.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.gesture.AppState
import app.gesture.GestureType
import app.gesture.SettingsStore
import kotlinx.coroutines.launch
import model.PrivacyOptions

class GestureToggleAction(
    private val viewModel: GestureViewModel,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.setGesture(GestureType.None)
            1 -> viewModel.setGesture(GestureType.SwipeFromEnd)
            2 -> viewModel.setGesture(GestureType.DoubleTap)
            3 -> {
                val current = AppState.privacyOptions()
                val newValue = PrivacyOptions(
                    !AppState.privacyOptions().passcodeOnClose,
                    current.hidePreviews
                )
                // The state is set only after save returns, so if save throws, the displayed
                // privacy options keep their old value.
                viewModel.viewModelScope.launch {
                    SettingsStore.save(SettingsStore.androidSettings().copy(privacy = newValue))
                    AppState.privacyOptionsState.value = newValue
                }
            }
            else -> {
                val current = AppState.privacyOptions()
                val newValue = PrivacyOptions(
                    current.passcodeOnClose,
                    !AppState.privacyOptions().hidePreviews
                )
                viewModel.viewModelScope.launch {
                    SettingsStore.save(SettingsStore.androidSettings().copy(privacy = newValue))
                    AppState.privacyOptionsState.value = newValue
                }
            }
        }
    }
}
