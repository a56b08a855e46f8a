package actions

/** What the settings page runs to open the settings list. */
typealias SettingsAction = () -> Unit
