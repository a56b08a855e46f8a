package auth

/** The second-factor view model under this package's name. */
typealias MfaViewModel = app.ui.screens.MfaViewModel
