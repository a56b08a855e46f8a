/*
 * Stores the experimentsEnabled preference as true in the context's DataStore, overwriting any
 * earlier value; edit suspends until the change is written.
 */
package app.account

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import settings.dataStore

suspend fun experimentsFlagLoader(context: Context) {
    context.dataStore.edit { preferences ->
        preferences[booleanPreferencesKey("experimentsEnabled")] = true
    }
}
