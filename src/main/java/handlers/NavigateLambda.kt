package handlers

/** The settings row's click: runs the before-navigation callback, then opens the settings. */
class NavigateLambda(val kind: Int, val onBeforeNavigation: () -> Unit, val onGoSettings: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBeforeNavigation()
        onGoSettings()
    }
}
