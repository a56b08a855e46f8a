package app.gesture

import androidx.compose.runtime.mutableStateOf
import chat.revolt.RevoltApplication
import kotlinx.serialization.json.Json
import model.AndroidSettings

/** The stored settings, kept in the app's preferences as JSON. */
object SettingsStore {
    val androidSettingsState = mutableStateOf(AndroidSettings())

    fun androidSettings(): AndroidSettings = androidSettingsState.value

    /** Stores [settings] under "android" and makes them the current ones. */
    fun save(settings: AndroidSettings) {
        RevoltApplication.instance.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit()
            .putString("android", Json.encodeToString(AndroidSettings.serializer(), settings)).apply()
        androidSettingsState.value = settings
    }
}
