// The user's theme colour overrides (settings.AppSettings.colourOverrides) kept in the app's preferences DataStore.
package settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import ui.theme.OverridableColourScheme
import ui.theme.OverridableColourSchemeSerializer

object ColourOverrides {
    private val key = stringPreferencesKey("colourOverrides")

    /** The scheme's colour names, in the serializer's order. */
    val slots: List<String> = OverridableColourSchemeSerializer.descriptor.let { d -> List(d.elementsCount) { d.getElementName(it) } }

    /** The kept overrides into the settings, as the app starts. */
    fun load(context: Context) {
        runBlocking { context.dataStore.data.first()[key] }?.let {
            AppSettings.colourOverrides = Json.decodeFromString(OverridableColourSchemeSerializer, it)
        }
    }

    /** The override of [slot], or null when the theme's own colour stands. */
    fun get(slot: String): Int? =
        AppSettings.colourOverrides?.let { Json.encodeToJsonElement(OverridableColourSchemeSerializer, it).jsonObject[slot] }
            ?.let { (it as JsonPrimitive).content.toInt() }

    /** Sets [slot] to the ARGB [colour] (null: back to the theme's own), applies it to the running app and keeps it. */
    suspend fun set(context: Context, slot: String, colour: Int?) {
        val fields = Json.encodeToJsonElement(OverridableColourSchemeSerializer, AppSettings.colourOverrides ?: OverridableColourScheme())
            .jsonObject.toMutableMap()
        if (colour == null) fields.remove(slot) else fields[slot] = JsonPrimitive(colour)
        val scheme = Json.decodeFromJsonElement(OverridableColourSchemeSerializer, JsonObject(fields))
        AppSettings.colourOverrides = scheme
        context.dataStore.edit { it[key] = Json.encodeToString(OverridableColourSchemeSerializer, scheme) }
    }
}
