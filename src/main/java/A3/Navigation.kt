// Joins the shrunk A3 names onto navigation-compose (org.jetbrains.androidx.navigation).
package A3

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.savedstate.read

/** The navigation controller; its statics (the `$default` forms) are reached through its companion. */
typealias u_2 = NavController

/** navigate$default(nav, route, navOptions, extras, mask): bit 2 leaves navOptions at its default, bit 4 the extras. */
fun NavController.Companion.m(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
    navController.navigate(route, if (mask and 2 != 0) null else navOptions)

/** popBackStack$default(nav, route, inclusive = true), its constant arguments folded away. */
fun NavController.Companion.o(navController: NavController, route: String): Boolean =
    navController.popBackStack(route, inclusive = true)

/** graph */
fun NavController.g(): NavGraph = graph

/** startDestinationRoute */
val NavGraph.D: String? get() = startDestinationRoute

/** The navigation controller that a NavHost drives. */
typealias L_2 = androidx.navigation.NavHostController

/** A navigator, as rememberNavController takes the extra ones. */
typealias S_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>

/** An entry of the back stack. */
typealias i_2 = androidx.navigation.NavBackStackEntry

/** arguments */
fun androidx.navigation.NavBackStackEntry.a(): androidx.savedstate.SavedState? = arguments

/** The string argument [key], or null when the arguments hold none. */
fun androidx.savedstate.SavedState.getString(key: String): String? = read { getStringOrNull(key) }
