/*
 * Shows a switch that turns notifications on or off and saves each change, then two rows of push
 * diagnostics. An effect started on first composition waits for the push token task, records its
 * outcome and tries to register the token; the rows redraw from the states it writes.
 */
package app.ui2

import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.gesture.SettingsStore
import app.messaging.SettingsScreen
import chat.revolt.R
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import model.NotificationSettings
import screens.ChannelDetailScreen

/**
 * The settings page's notifications: whether they show (the "notifications" section), and the push diagnostics
 * (StatusPanelLambda): the push token registered again with the server (in progress, refused or done), the token
 * itself and whether the push service gave one.
 */
@Composable
fun NotificationSettings() {
    val settings = SettingsStore.notificationsState.value
    ListItem(headlineContent = { Text(stringResource(R.string.notifications)) }, trailingContent = {
        Switch(settings.enabled, { enabled ->
            val changed = settings.copy(enabled = enabled)
            // The new settings go into the store's state first, so the switch redraws at once,
            // then they are written as JSON under the "notifications" key.
            SettingsStore.notificationsState.value = changed
            SettingsScreen.store("notifications", Json.encodeToString(NotificationSettings.serializer(), changed))
        }, Modifier.testTag("notifications_enabled"))
    })
    // Registering starts true, so the panel shows progress until the effect ends; these four
    // states last across recompositions.
    val registering = remember { mutableStateOf(true) }
    val refused = remember { mutableStateOf(false) }
    val token = remember { mutableStateOf<String?>(null) }
    val available = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        val task = FirebaseMessaging.c().e()
        // Suspends until the task finishes, whether it succeeds or fails; the listener resumes
        // only a continuation that is still active.
        suspendCancellableCoroutine<Unit> { cont -> task.addOnCompleteListener { if (cont.isActive) cont.resume(Unit) } }
        available.value = task.isSuccessful
        token.value = task.result
        // A null result makes the !! throw inside runCatching, so a missing token counts as
        // refused, as does any failure of the submit.
        refused.value = runCatching { ChannelDetailScreen.submitFcmToken(task.result!!) }.isFailure
        registering.value = false
    }
    // Both rows read the states the effect writes, so they recompose once it has finished.
    ListItem(headlineContent = { StatusPanelLambda(registering, refused, 0)() }, modifier = Modifier.testTag("push_registration"))
    ListItem(headlineContent = { StatusPanelLambda(token, available, 1)() })
}
