package app.lambdas

/** The navigation controller the screens are handed, under this package's name. */
typealias AppNavigator = app.ui.screens.AppNavigator
