package app.navigation

/** The drawer's navigator: the app's navigation controller. */
typealias Navigator = androidx.navigation.NavController
