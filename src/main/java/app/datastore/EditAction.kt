package app.datastore

import app.chat2.KeyValueStore
import app.settings.StoreValueAction

/** An edit of the settings' data store: runs [action] on it (`completion` is the compiled call's continuation slot). */
class EditAction(private val action: StoreValueAction, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    operator fun invoke(store: KeyValueStore) = action(store)
}
