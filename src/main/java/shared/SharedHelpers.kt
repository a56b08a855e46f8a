// Joins shared.OwnerLocals and shared.SharedHelpers onto lifecycle-viewmodel-compose and Compose ui.
package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object OwnerLocals {
    /** LocalViewModelStoreOwner.current, null when none is provided. */
    @Suppress("UNCHECKED_CAST")
    fun current(composer: Composer): ViewModelStoreOwner? {
        // A CompositionLocal can only be read inside a composable, so the read is wrapped in a
        // composable lambda rather than done directly.
        val content: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        // The lambda is cast to its two-argument form and run with the caller's composer and a
        // changed mask of 0, so the local resolves in the caller's composition.
        return (content as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
    }
}

object SharedHelpers {
    /** viewModel(modelClass, owner, factory, extras) in compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(
        modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer,
    ): T {
        // The key argument is null, so the owner's store uses its default key for the class, and
        // two lookups of one class on one owner give the same instance.
        val content: @Composable () -> T = {
            androidx.lifecycle.viewmodel.compose.viewModel(modelClass.kotlin, owner, null, factory, extras)
        }
        // Invoked like the local read above: the caller's composer and 0 changed flags, so the
        // lookup runs in the caller's composition.
        return (content as (Composer, Int) -> T)(composer, 0)
    }

    /** Modifier.clip(shape) */
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
