package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import v4.ChannelInfo

/** The user sheet of [user], as its content lambda (UserSheetContent) shows it; closing it runs [dismissSheet]. */
@Composable
fun UserSheet(user: ChannelInfo, dismissSheet: suspend () -> Unit) {
    val scope = rememberCoroutineScope()
    app.sheets.UserSheet(user.userId, null, { scope.launch { dismissSheet() } }, currentComposer, 0)
}
