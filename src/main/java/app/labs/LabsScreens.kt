// The labs: the experiments flag read back, the settings page's labs entries and the labs' home page.
package app.labs

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.account.ComposableLambda
import app.account.experimentsFlagLoader
import app.lambdas.AppNavigator
import chat.revolt.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.dataStore

/** The labs' top bar title. */
object LabsComposables {
    val topBarTitle: @Composable () -> Unit = { LabsPageContent.LABS_TITLE() }
}

/** The flag experimentsFlagLoader sets, as it is kept; false until set. */
fun Context.experimentsEnabled(): Flow<Boolean> =
    dataStore.data.map { it[booleanPreferencesKey("experimentsEnabled")] ?: false }

/** A settings row that runs [onClick]. */
@Composable
fun SettingsRow(label: @Composable () -> Unit, onClick: () -> Unit) =
    ListItem(headlineContent = label, modifier = Modifier.clickable(onClick = onClick))

/**
 * The settings page's labs entry: the labs while experiments are on; before that, the experiments row, whose
 * dialog turns them on once the user dares to. Then the identity card's and the licences' rows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LabsEntry(navController: AppNavigator) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val enabled by remember { context.experimentsEnabled() }.collectAsState(false)
    val dialog = remember { mutableStateOf(false) }
    if (enabled) {
        SettingsRow({ LabsPageContent.LABS_TITLE() }) { navController.navigate("labs") }
    } else {
        SettingsRow({ Text(stringResource(R.string.experiments)) }) { dialog.value = true }
    }
    SettingsRow({ Text(stringResource(R.string.identity_card)) }) { navController.navigate("CardGraphicsLoader.Loader") }
    SettingsRow({ Text(stringResource(R.string.licenses)) }) { navController.navigate("TopBar") }
    if (dialog.value) {
        AlertDialog(
            onDismissRequest = { dialog.value = false },
            title = { LabsPageContent.LABS_TITLE() },
            text = { LabsPageContent.RESTRICTED_INFO_TEXT() },
            confirmButton = {
                TextButton(
                    onClick = { dialog.value = false; scope.launch { experimentsFlagLoader(context) } },
                    content = ComposableLambda.dareButton as @Composable RowScope.() -> Unit,
                )
            },
            dismissButton = {
                TextButton(onClick = { dialog.value = false }, content = ComposableLambda.declineButton as @Composable RowScope.() -> Unit)
            },
        )
    }
}

/** The labs' home: its mockups and sandboxes, each opening its route; without experiments, why there is no access. */
@Composable
fun LabsHome(navController: AppNavigator) {
    val context = LocalContext.current
    val enabled by remember { context.experimentsEnabled() }.collectAsState(null)
    Scaffold(topBar = { LabsPageContent.LABS_TOP_BAR() }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            when (enabled) {
                false -> {
                    LabsPageContent.NO_ACCESS_TEXT()
                    LabsPageContent.RESTRICTED_INFO_TEXT()
                    Button(onClick = { navController.popBackStack() }, content = { TurnBackButtonContent(this) })
                }
                true -> {
                    ListItem(headlineContent = { LabsPageContent.UI_MOCKUPS_TITLE() }, leadingContent = { LabsPageContent.CALL_SCREEN_ICON_CONTENT() })
                    SettingsRow({ LabsPageContent.CALL_SCREEN_TITLE() }) { navController.navigate("mockups/call") }
                    SettingsRow({ LabsPageContent.NEW_LOGIN_TITLE() }) { navController.navigate("mockups/newlogin") }
                    ListItem(headlineContent = { LabsPageContent.SANDBOXES_TITLE() }, leadingContent = { LabsPageContent.RESTRICTED_SCREEN_CONTENT() })
                    SettingsRow({ LabsPageContent.SETTINGS_DSL_TITLE() }) { navController.navigate("sandboxes/settingsdsl") }
                    SettingsRow({ LabsPageContent.JB_MARKDOWN_TITLE() }) { navController.navigate("sandboxes/jbm") }
                }
                null -> {}
            }
        }
    }
}

/** A labs page: a back button, its title, then its content. */
@Composable
fun LabsPage(navController: AppNavigator, content: @Composable () -> Unit = {}, title: @Composable () -> Unit) =
    app.ui.screens.ScreenFrame(navController, app.ui.screens.DefaultPadding) {
        title()
        content()
    }
