package app.ui.settings2

import androidx.compose.runtime.Composable
import ui.settings.OptionSection

/** The sections SettingsContent.SETTINGS_PAGE lays out: the general settings, once inset and once plain. */
internal object ActionLambda {
    val insetHeader: @Composable OptionSection.() -> Unit = SettingsContent.GENERAL_SETTINGS_LABEL
    val insetContents: @Composable OptionSection.() -> Unit = SettingsContent.GENERAL_SETTINGS_GROUP
    val sectionHeader: @Composable OptionSection.() -> Unit = SettingsContent.GENERAL_SETTINGS_LABEL
    val sectionContents: @Composable OptionSection.() -> Unit = SettingsContent.GENERAL_SETTINGS_GROUP
}
