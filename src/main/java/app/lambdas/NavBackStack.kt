package app.lambdas

/** The navigation controller a nav host runs on, under this package's name. */
typealias NavBackStack = androidx.navigation.NavHostController
