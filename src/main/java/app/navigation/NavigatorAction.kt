package app.navigation

import app.lambdas.AppNavigator

/** The server rail's settings button (kinds 5 and 6, one per drawer sheet): opens the settings. */
class NavigatorAction(val navigator: AppNavigator, val kind: Int) : () -> Unit {
    override fun invoke() = navigator.navigate("settings")
}
