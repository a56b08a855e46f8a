package app.chat2

import android.content.Context
import app.datastore.EditAction
import chat.revolt.RevoltApplication

/** Settings and drafts by key, kept in the app's preferences; a key never stored reads as null. */
class KeyValueStore {
    private val prefs get() = RevoltApplication.instance.getSharedPreferences("kv", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    fun load(key: String): String? = prefs.getString(key, null)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** The store as a data store: [update] runs an edit on it. */
    val dataStore get() = this

    suspend fun update(edit: EditAction) = edit(this)
}
