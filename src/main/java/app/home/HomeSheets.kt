// The sheets that home shows for the UI events its collector (collectEvents) receives.
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboardManager
import app.account.ClearStateTask
import app.account.ReactionDialogContent
import app.account.RefreshStateTask
import app.lambdas.AppNavigator
import app.messaging.showWebDialog
import app.report.ReportSheet
import app.ui.actions.UserSheetContent
import kotlinx.coroutines.launch
import state.AppState
import v4.User

/**
 * Starts home's UI-event collector and shows what it asks for: a user's sheet (UserSheetContent), who reacted to a
 * message with an emoji (ReactionDialogContent), a link's sheet (showWebDialog: open, share, copy) and the report
 * sheet of a user or a message (ReportSheet), each closed by hiding it and then lowering its flag (ClearStateTask,
 * RefreshStateTask).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeSheets(home: HomeViewModel, navigator: AppNavigator) {
    val ids = remember { List(7) { mutableStateOf("") } }
    val flags = remember { List(8) { mutableStateOf(false) } }
    val serverId = remember { mutableStateOf<String?>(null) }
    val (userId, linkId, emoteId, reactionId, reactionEmoji, reportUserId, reportMessageId) = ids
    val (showUser, missing, showLink, showEmote, showReaction, showReportUser, showReportMessage, hide) = flags
    LaunchedEffect(Unit) {
        home.collectEvents(
            navigator, userId, serverId, showUser, missing, linkId, showLink, emoteId, showEmote, reactionId, reactionEmoji,
            showReaction, reportUserId, showReportUser, reportMessageId, showReportMessage, hide,
        )
    }
    val scope = rememberCoroutineScope()
    // A sheet is a layer of its own: it keeps the screen's clipboard.
    val clipboard = LocalClipboardManager.current
    if (showUser.value) {
        val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val close = ClearStateTask(sheet, showUser)
        ModalBottomSheet({ scope.launch { close() } }, sheetState = sheet) {
            CompositionLocalProvider(LocalClipboardManager provides clipboard) {
                UserSheetContent(AppState.users[userId.value] ?: User.placeholder(userId.value), close::invoke, 0, 0)()
            }
        }
    }
    if (showReaction.value) {
        val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val close = RefreshStateTask(sheet, showReaction)
        ModalBottomSheet({ scope.launch { close() } }, sheetState = sheet) {
            ReactionDialogContent(reactionId.value, reactionEmoji.value) { scope.launch { close() } }
        }
    }
    if (showLink.value) {
        val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val close = RefreshStateTask(sheet, showLink)
        ModalBottomSheet({ scope.launch { close() } }, sheetState = sheet) {
            CompositionLocalProvider(LocalClipboardManager provides clipboard) {
                showWebDialog(linkId.value) { scope.launch { close() } }
            }
        }
    }
    for ((shown, contentId) in listOf(showReportUser to reportUserId, showReportMessage to reportMessageId)) key(shown) {
        if (shown.value) {
            val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val close = RefreshStateTask(sheet, shown)
            ModalBottomSheet({ scope.launch { close() } }, sheetState = sheet) {
                ReportSheet(contentId.value) { scope.launch { close() } }
            }
        }
    }
}

private operator fun <T> List<T>.component6() = this[5]
private operator fun <T> List<T>.component7() = this[6]
private operator fun <T> List<T>.component8() = this[7]
