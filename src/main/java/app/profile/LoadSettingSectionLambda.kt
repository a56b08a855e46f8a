/*
 * Resets one named settings section to a freshly built default object, publishes it to the
 * matching SettingsStore state and persists its JSON through SettingsScreen.store under the same
 * key. The scope argument is not used.
 */
package app.profile

import app.gesture.AppState
import app.gesture.SettingsStore
import app.messaging.SettingsScreen
import kotlinx.coroutines.CoroutineScope
import model.AndroidSettings
import model.NotificationSettings
import model.OrderingSettings
import network.Api

class LoadSettingSectionLambda(
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    // Resets the section to its defaults and stores them.
    override suspend fun invoke(scope: CoroutineScope) = when (key) {
        "notifications" -> {
            val settings = NotificationSettings()
            SettingsStore.notificationsState.value = settings
            SettingsScreen.store(key, Api.json.encodeToString(NotificationSettings.serializer(), settings))
        }
        "ordering" -> {
            val settings = OrderingSettings()
            SettingsStore.orderingState.value = settings
            SettingsScreen.store(key, Api.json.encodeToString(
                OrderingSettings.serializer(), settings))
        }
        "android" -> {
            val settings = AndroidSettings()
            SettingsStore.androidSettingsState.value = settings
            SettingsScreen.store(key, Api.json.encodeToString(AndroidSettings.serializer(),
                settings))
        }
        else -> {}
    }.apply {
        // This runs after the when for every key, unknown ones included, so the key always leaves
        // AppState's pending keys, even when no section was reset.
        AppState.setPendingKeys(AppState.pendingKeys() - key)
    }
}
