package app.lambdas

/** The navigation controller a nav host runs on, under this package's name. */
typealias NavBackStack = androidx.navigation.NavHostController

/** An entry of the navigation back stack. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

/** The builder of a nav host's routes. */
typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder

/** A navigation destination, a graph of them, and the navigators' provider. */
typealias NavDestination = androidx.navigation.NavDestination
typealias NavGraph = androidx.navigation.NavGraph
typealias NavigatorProvider = androidx.navigation.NavigatorProvider

/** The navigator of nested graphs, and the name a navigator registers under. */
typealias NavigatorBase = androidx.navigation.NavGraphNavigator
typealias NavigatorName = androidx.navigation.Navigator.Name
