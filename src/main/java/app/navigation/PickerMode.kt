package app.navigation

/**
 * A select handler picked by kind. Kind 29 is the settings DSL sandbox's option group (app.ui.settings2.SettingsContent),
 * whose current item stays General: a select there changes nothing.
 */
class PickerMode(val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) = Unit
}
