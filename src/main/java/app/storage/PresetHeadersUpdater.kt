package app.storage

import android.content.Context

/** The header values that requests carry, stored in the app's preferences. */
class PresetHeadersUpdater(context: Context) {
    private val preferences = context.getSharedPreferences("preset_headers", Context.MODE_PRIVATE)

    /** The stored value of [key], or null when none is stored. */
    fun read(key: String): String? = preferences.getString(key, null)

    /** Stores [value] under [key]. */
    fun write(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
