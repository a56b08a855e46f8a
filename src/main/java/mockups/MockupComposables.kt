// The labs' call screen mockup, as the labs graph registers it.
package mockups

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.labs.LabsPage
import app.labs.LabsPageContent
import app.lambdas.NavBackStack

object MockupComposables {
    /** The call screen: its title under the labs pages' back button, which goes back on [backStack]. */
    fun callScreen(backStack: NavBackStack): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LabsPage(backStack) { LabsPageContent.CALL_SCREEN_TITLE() }
    }
}
