// The settings screens' lambdas in compiled form (app/ui/settings/SettingsScreens.kt).
package app.lambdas

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import runtime.ComposeSupport.updateChangedFlags
import androidx.compose.ui.Modifier
import app.profile.KvStorageViewModel
import app.ui.settings.SettingsNavHost
import app.ui.settings.SettingsPage
import app.ui.settings.StatusDialog

/** Restart blocks: kind 26 composes SettingsNavHost again, 27 SettingsPage, with the arguments first passed. */
class RestartLambda(val changed: Int, val kind: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            26 -> SettingsNavHost(first as AppNavigator, second as KvStorageViewModel?, composer, flags)
            else -> SettingsPage(first as ActionRef, second as actions.SettingsAction, composer, flags)
        }
    }
}

/** StatusDialog's restart block. */
class DialogRestartLambda(val selfUser: app.channel.ChannelInfo, val initialStatus: String, val onDismiss: () -> Unit, val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        StatusDialog(selfUser, initialStatus, onDismiss, composer, updateChangedFlags(changed or 1))
}

/** The presence row's click: runs the page's before-navigation callback. */
class ScopedNavigationLambda(val onBeforeNavigation: ActionRef, val scope: kotlinx.coroutines.CoroutineScope, val selfUser: app.channel.ChannelInfo, val kind: Int) :
    () -> Unit {
    override fun invoke() = onBeforeNavigation()
}

/** The status dialog's body: the status field, and under it the error, if any. */
class DialogTextLambda(val kind: Int, val fieldState: TextFieldState, val errorState: MutableState<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                OutlinedTextField(fieldState)
                (errorState.value as String?)?.let { Text(it) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The settings list (the Scaffold's content): the settings page and the entries below it, padded by the Scaffold, scrolling as one. */
class ScreenContentLambda(val navController: AppNavigator, val context: Context, val viewModel: KvStorageViewModel, val kind: Int) :
    (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                // Its Settings row opens the settings, as the rail's settings button does.
                SettingsPage({}, { navController.navigate("settings") }, currentComposer, 0)
                app.labs.SettingsRow({ Text(stringResource(chat.revolt.R.string.sessions)) }) { navController.navigate("SettingsScreen") }
                app.profile.GestureSettings()
                app.ui2.NotificationSettings()
                app.account.ColourOverridesEntry()
                app.labs.LabsEntry(navController)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
