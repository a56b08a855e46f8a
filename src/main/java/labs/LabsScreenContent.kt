// The labs' screens, as the labs graph (app/navigation/NavDispatchFunction.kt) registers them: kind 24 the home,
// 25 the new log-in mockup, 26 the settings DSL sandbox (SettingsContent's page on OptionSection), 27 the Markdown sandbox.
package labs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.labs.LabsHome
import app.labs.LabsPage
import app.labs.LabsPageContent
import app.lambdas.NavBackStack
import app.ui.settings2.SettingsContent
import runtime.ComposeSupport.compose
import ui.settings.OptionSection

class LabsScreenContent(val backStack: NavBackStack, val kind: Int) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        compose(composer) {
            when (kind) {
                24 -> LabsHome(backStack)
                25 -> LabsPage(backStack) { LabsPageContent.NEW_LOGIN_TITLE() }
                26 -> LabsPage(backStack, { OptionSection.page(SettingsContent.SETTINGS_PAGE) }) { LabsPageContent.SETTINGS_DSL_TITLE() }
                else -> LabsPage(backStack) { LabsPageContent.JB_MARKDOWN_TITLE() }
            }
        }
}
