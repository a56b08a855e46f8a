/*
 * Maps a transition index to a fade that uses one of AdaptiveLayout's spring specs. The result is
 * typed Any so that one class can return either an enter or an exit transition.
 */
package app.chat.composer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import app.chat.AdaptiveLayout

/** The root nav host's transitions, by index: 5 enter, 6 exit, 7 pop enter, 8 pop exit, on AdaptiveLayout's specs. */
class IndexedCallback(private val index: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Any index other than 5, 6 or 7 gets the pop-exit fade, not just 8. The transition scope
     * argument is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any = when (index) {
        5 -> fadeIn(AdaptiveLayout.enterSpringSpec as FiniteAnimationSpec<Float>)
        6 -> fadeOut(AdaptiveLayout.exitSpringSpec as FiniteAnimationSpec<Float>)
        7 -> fadeIn(AdaptiveLayout.fadeSpringSpec as FiniteAnimationSpec<Float>)
        else -> fadeOut(AdaptiveLayout.fadeSpringSpec as FiniteAnimationSpec<Float>)
    }
}
