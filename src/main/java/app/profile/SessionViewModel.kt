/*
 * Holds the context and key-value storage used by SessionDetailsLoader, plus observable state:
 * currentSession starts as null and description starts empty.
 */
package app.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import model.SelectableItem
import state.ComposerUtils
import storage.KvStorage

class SessionViewModel(
    context: Context,
    kvStorage: KvStorage
) : ViewModel() {
    val storage = kvStorage
    val appContext = context
    val currentSession = ComposerUtils.stateOf<SelectableItem?>(null)
    val description = ComposerUtils.stateOf("")
}
