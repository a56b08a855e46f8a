// A shrunk name under com.bumptech.glide (not Glide): navigation-compose's LocalOwnersProvider in compiled form.
package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import runtime.ComposeSupport.compose

object EntryOwners {
    /** entry.LocalOwnersProvider(saveableStateHolder, content): the entry's lifecycle, view models and saved state around content. */
    @Suppress("UNUSED_PARAMETER")
    fun provide(entry: NavBackStackEntry, holder: SaveableStateHolder, content: ComposableLambda, composer: Composer, changed: Int) =
        compose(composer) { entry.LocalOwnersProvider(holder) { content(currentComposer, 0) } }
}
