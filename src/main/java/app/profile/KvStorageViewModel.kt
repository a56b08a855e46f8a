/*
 * Exposes a KvStorage, passed in at construction, through a ViewModel subclass.
 */
package app.profile

import androidx.lifecycle.ViewModel
import storage.KvStorage

class KvStorageViewModel(
    val kvStorage: KvStorage
) : ViewModel()
