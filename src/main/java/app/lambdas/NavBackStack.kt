package app.lambdas

/** The navigation controller a nav host runs on, under this package's name. */
typealias NavBackStack = androidx.navigation.NavHostController

/** An entry of the navigation back stack. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

/** The builder of a nav host's routes. */
typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder
