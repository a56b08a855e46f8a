package app.gesture

import androidx.compose.runtime.mutableStateOf
import app.messaging.SettingsScreen
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import model.AndroidSettings
import model.NotificationSettings
import model.OrderingSettings

/** The stored settings sections ("android", "notifications", "ordering"), kept in the app's preferences as JSON. */
object SettingsStore {
    val androidSettingsState = mutableStateOf(load("android", AndroidSettings.serializer()) ?: AndroidSettings())
    val notificationsState = mutableStateOf(load("notifications", NotificationSettings.serializer()) ?: NotificationSettings())
    val orderingState = mutableStateOf(load("ordering", OrderingSettings.serializer()) ?: OrderingSettings())

    private fun <T> load(key: String, serializer: KSerializer<T>): T? =
        SettingsScreen.read(key)?.let { runCatching { Json.decodeFromString(serializer, it) }.getOrNull() }

    fun androidSettings(): AndroidSettings = androidSettingsState.value

    /** Stores [settings] under "android" and makes them the current ones. */
    fun save(settings: AndroidSettings) {
        SettingsScreen.store("android", Json.encodeToString(AndroidSettings.serializer(), settings))
        androidSettingsState.value = settings
    }
}
