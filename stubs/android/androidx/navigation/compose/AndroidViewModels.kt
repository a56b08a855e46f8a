// Stands in for what Android's navigation gives a back-stack entry and the desktop build does not: a default view
// model factory that makes a view model through its constructor (here the no-argument one), so that a screen's
// plain viewModel() call works as it does on Android.
package androidx.navigation.compose

import androidx.hilt.navigation.compose.NoArgumentFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/** [entry]'s view-model store, with Android's default factory. */
class AndroidViewModelOwner(entry: NavBackStackEntry) : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory {
    override val defaultViewModelProviderFactory = NoArgumentFactory
}
