package app.settings

import app.chat2.KeyValueStore

/** Stores the soft keyboard's [height], which the composer's panels take (`completion`: the continuation slot). */
class StoreValueAction(private val height: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    operator fun invoke(store: KeyValueStore) = store.putInt("keyboardHeight", height)
}
