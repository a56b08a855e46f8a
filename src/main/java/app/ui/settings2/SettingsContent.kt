/*
 * Holds composable lambdas for settings screens: plain button texts, and OptionSection contents
 * that build an option group and inset and plain sections.
 */
package app.ui.settings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.PickerMode
import ui.settings.OptionSection
import ui.settings.ScreenFrame

/**
 * Content lambdas for the settings screens.
 */
internal object SettingsContent {
    // Action button labels
    val SUBMIT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Submit")
    }

    val SUBMIT_TEST_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Submit test document")
    }

    // OptionSection lambdas
    val GENERAL_SETTINGS_LABEL: @Composable OptionSection.() -> Unit = {
        Text("General settings")
    }

    /**
     * remember keeps one PickerMode instance across recompositions so the selection callback stays
     * the same object; the group lists every FocusTransactionsKt entry with General selected.
     */
    val GENERAL_SETTINGS_GROUP: @Composable OptionSection.() -> Unit = {
        optionGroup(
            items = FocusTransactionsKt.entries,
            current = FocusTransactionsKt.General,
            onSelect = remember { PickerMode(29) }
        )
    }

    /**
     * The inset section is emitted first, then the plain section, both fed from ActionLambda.
     */
    val SETTINGS_PAGE: @Composable OptionSection.() -> Unit = {
        sectionWithInsets(
            ActionLambda.insetHeader,
            ScreenFrame.DefaultPadding,
            contents = ActionLambda.insetContents
        )
        section(ActionLambda.sectionHeader, ActionLambda.sectionContents)
    }
}
