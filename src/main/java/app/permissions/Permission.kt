package app.permissions

/** A channel permission, as the input bar checks it. */
typealias Permission = app.ui.screens.PermissionBit
