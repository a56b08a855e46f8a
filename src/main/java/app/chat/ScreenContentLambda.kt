package app.chat

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.AndroidViewModelOwner
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.home.HomeScreen
import app.navigation.NavDispatchFunction

/**
 * The root's route table, as the shell's nav host builds it: "default" is home, with the reconnect action
 * [label]; every other route opens RouteContent's screen of the same index in [routes], its view models kept by
 * the route's entry. The route arguments (channelId, mfaTicket, allowedAuthTypes, email) are strings that default to "".
 */
@Suppress("UNUSED_PARAMETER")
class ScreenContentLambda(
    private val navController: NavHostController, title: String?, enabled: Boolean, private val label: Function0<*>,
    onValueChange: Function1<*, *>?, settings: WindowSizeClass?,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("default") { HomeScreen(navController) { label() } }
        builder.navigation("home", "labs") { NavDispatchFunction(navController, 7)(this) }
        routes.forEachIndexed { index, route ->
            val arguments = Regex("\\{(\\w+)\\}").findAll(route).map { navArgument(it.groupValues[1]) { defaultValue = "" } }
            builder.composable(route, arguments.toList()) { entry ->
                CompositionLocalProvider(LocalViewModelStoreOwner provides AndroidViewModelOwner(entry)) {
                    RouteContent(navController, index)(this, entry, currentComposer, 0)
                }
            }
        }
    }

    companion object {
        /**
         * The route of each RouteContent index: the name the code navigates by where it does ("settings",
         * "settings/profile", "login", "signup", "onboarding", "channel/…"), else the screen's own name.
         */
        val routes = listOf(
            "ChannelSettingsScreen", "TopBar", "settings", "settings/profile", "ServerScreen", "SettingsScreen",
            "authNavGraph", "GroupDmMemberSheetContent.Content", "hostViewModelScreen", "MessagingHelper.SearchScreen",
            "showNavigationScreen", "CardGraphicsLoader/{channelId}", "channelinfo/{channelId}", "channel/{channelId}",
            "onboarding", "login", "channelinfo.Content", "main.Screen", "loginScreen", "GroupDmMemberSheetContent.Sheet",
            "mfa/{mfaTicket}/{allowedAuthTypes}", "recovery", "GroupDmMemberSheetContent.Dialog", "forgot?email={email}",
            "CardGraphicsLoader.Loader", "signup", "NavigationContent", "UserScreensKt.SearchScreen",
        )
    }
}
