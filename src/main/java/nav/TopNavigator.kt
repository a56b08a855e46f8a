package nav

/** The app's top-level navigation, as the server rail holds it. */
typealias TopNavigator = androidx.navigation.NavController
