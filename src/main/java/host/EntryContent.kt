// The per-entry pieces of navigation-compose's dialog host, as compiled code names them (app/grid/scroll/SessionInfoContent.kt, kind 0).
package host

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import app.grid.scroll.HostDestination
import app.grid.scroll.HostNavigator

/** A dialog entry's effect: once the entry leaves, it is taken off the list and its transition completes. */
class EntryEffect(val entries: MutableList<NavBackStackEntry>, val entry: NavBackStackEntry, val navigator: HostNavigator, val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        entries.remove(entry)
        // onTransitionComplete is the library's internal member.
        navigator.javaClass.methods.first { it.name.startsWith("onTransitionComplete") }.invoke(navigator, entry)
    }
}

/** A dialog entry's content: its destination's content for the entry. */
class EntryContent(val kind: Int, val destination: HostDestination, val entry: NavBackStackEntry) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The destination's content is the library's internal member.
        val content = destination.javaClass.methods.first { it.name.startsWith("getContent") }.invoke(destination)
        (content as androidx.compose.runtime.internal.ComposableLambda)(entry, composer, 0)
    }
}
