// The app's preferences DataStore (androidx.datastore, served for the JVM), as Context.dataStore.
package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

private val stores = HashMap<File, DataStore<Preferences>>()

/** One store per file, the app's key-value file under filesDir/datastore. */
val Context.dataStore: DataStore<Preferences>
    get() {
        val file = File(applicationContext.filesDir, "datastore/revolt_kv.preferences_pb")
        return synchronized(stores) { stores.getOrPut(file) { PreferenceDataStoreFactory.create { file } } }
    }
