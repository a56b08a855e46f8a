package actions

/** What the settings page runs to open the settings list. */
typealias SettingsAction = () -> Unit

/** What the server rail's items hand their destination or server id to. */
typealias NavigationCallback = (Any?) -> Any?
