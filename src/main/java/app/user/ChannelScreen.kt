package app.user

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import app.account.MemberList
import app.channel.LazyListPredicate
import app.account.SetSheetFlagAction
import app.chat.composer.FetchLambda
import app.chat.composer.LambdaDispatcher
import app.chat2.AgeGateScreen
import app.chat2.ApplyHeightLambda
import app.chat2.CaptureLauncher
import app.chat2.ChannelViewModel
import app.chat2.ChatActionContent
import app.chat2.InitLambda
import app.chat2.KeyboardAttachLambda
import app.chat2.KeyboardHeightLambda
import app.chat2.PickLauncher
import app.chat2.RegularMessage
import app.chat2.SystemMessage
import app.chat2.ResetFlagCoroutine
import app.sheets.UserSheet
import app.chat2.CollectFlowLambda
import app.ui.screens.calculatePermissions
import app.ui.screens.ComposeScreens
import app.chat2.DismissLambda
import app.friends.ScopedActionLambda
import state.AppState
import kotlinx.coroutines.launch
import lazylist.ListState

/**
 * The open channel in compiled form: opens [channelId] in [viewModel] and shows, under its top bar (ChatActionContent,
 * with the drawer button while [switch] is set), the age gate or the channel's body (AgeGateScreen). [onToggleDrawer]
 * is the way out: the top bar's button and the age gate's back button run it, after the focus is cleared.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ChannelScreen(
    channelId: String, onToggleDrawer: () -> Unit, switch: Boolean, viewModel: ChannelViewModel, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = { ChannelScreenContent(channelId, onToggleDrawer, switch, viewModel) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChannelScreenContent(channelId: String, onToggleDrawer: () -> Unit, switch: Boolean, viewModel: ChannelViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    LaunchedEffect(channelId) { viewModel.openChannel(channelId) }
    LaunchedEffect(Unit) {
        KeyboardHeightLambda(viewModel)()
        KeyboardAttachLambda(context, viewModel)()
    }
    val atNewest = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    // Reaching the bottom (the newest message) marks the open channel read.
    LaunchedEffect(viewModel, viewModel.channel?.id) { CollectFlowLambda(atNewest, viewModel)() }
    // Near the newest message (LazyListPredicate kind 1: within six), the list follows a new one (FetchLambda: to the
    // newest), which stays below otherwise, as the list keeps its first shown message in place.
    val nearNewest = remember { LazyListPredicate(ListState(listState), 1) }
    LaunchedEffect(viewModel.items.firstOrNull()) { if (nearNewest() == true) FetchLambda(listState)() }
    // Reaching the oldest shown message loads the ones before it.
    LaunchedEffect(viewModel) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == viewModel.items.size - 1 }.collect { atOldest ->
            val oldest = when (val item = viewModel.items.lastOrNull()) {
                is RegularMessage -> item.message.id
                is SystemMessage -> item.message.id
                else -> null
            }
            if (atOldest && oldest != null) viewModel.reload(oldest, false, 50)
        }
    }
    val (menuMessageId, menuShown, sheetUserId, userSheetShown) = List(4) { remember(it) { mutableStateOf<Any?>(if (it % 2 == 0) null else false) } }
    val fileLauncher: PickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { viewModel.addAttachments(context, it) }
    val imageLauncher: PickLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { viewModel.addAttachments(context, it) }
    val cameraLauncher: CaptureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { viewModel.addCapturedImage(context, it) }
    val density = context.resources.displayMetrics.density
    val panelHeight = remember { derivedStateOf { (viewModel.keyboardHeight.intValue / density).toInt() } }
    val navigationBar = (WindowInsets.navigationBars.getBottom(LocalDensity.current) / density).toInt()
    val wide = remember { derivedStateOf { context.resources.configuration.screenWidthDp >= 600 } }
    // The user's permissions in the channel, as the input bar reads them; a pasted image becomes an attachment.
    val permissions = remember { mutableLongStateOf(0L) }
    permissions.longValue = viewModel.channel?.let { calculatePermissions(it, AppState.users[AppState.selfId], null) } ?: 0L
    val onPaste = { uri: Any?, _: Any? -> viewModel.addAttachments(context, listOf(uri as Uri)) }
    // While the keyboard shows, its height is kept for the panels, and the panel area stays; it goes when it hides.
    // The keyboard shown (in dp, 0 with none) is the emoji panel's room for it: its grid's bottom inset (less the
    // navigation bar), and twice it the panel's height while its search has focus.
    val keyboardShown = remember { mutableStateOf<Any?>(false) }
    val keyboard = WindowInsets.ime.getBottom(LocalDensity.current)
    LaunchedEffect(keyboard) { ApplyHeightLambda(keyboard, viewModel, keyboardShown)() }
    val clearFocus: () -> Unit = { focusManager.clearFocus() }
    val dispatcher = LambdaDispatcher(18, clearFocus, onToggleDrawer)
    // The title's click shows the channel's members.
    val channelSheetShown = remember { mutableStateOf<Any?>(false) }
    Scaffold(topBar = { ChatActionContent(channelSheetShown, viewModel, switch, dispatcher).invoke(currentComposer, 0) }, snackbarHost = { SnackbarHost(viewModel.snackbar) }) { padding ->
        AgeGateScreen(
            viewModel, dispatcher, scope, listState, atNewest,
            menuMessageId, menuShown, sheetUserId, userSheetShown, remember { mutableStateOf(false) }, context, channelId,
            permissions, onPaste, keyboardShown as MutableState<Boolean>, wide,
            imageLauncher, cameraLauncher, fileLauncher, panelHeight, (keyboard / density).toInt(), remember { mutableStateOf(false) },
            navigationBar,
        ).invoke(padding, currentComposer, 0)
    }
    // A long press on a message opens its actions sheet; the collector carries its reply and edit to the composer.
    LaunchedEffect(viewModel) { InitLambda(viewModel)() }
    if (menuShown.value == true) {
        // An action that closes the sheet hides it first, then clears its flag (ResetFlagCoroutine).
        val sheetState = rememberModalBottomSheetState()
        @Suppress("UNCHECKED_CAST")
        ModalBottomSheet(SetSheetFlagAction(menuShown as MutableState<Boolean>, 0), sheetState = sheetState) {
            val messageId = menuMessageId.value as String
            // Its report sends the message's id (ScopedActionLambda kind 1 reads it from menuMessageId).
            ComposeScreens.messageActionsSheet(
                messageId, { scope.launch { ResetFlagCoroutine(sheetState, menuShown).run() } },
                ScopedActionLambda(scope, menuMessageId as MutableState<Boolean>, 1), currentComposer, 0,
            )
        }
    }
    if (channelSheetShown.value == true) ModalBottomSheet({ channelSheetShown.value = false }) { MemberList(channelId) }
    // A tap on a message's author opens the user's sheet.
    if (userSheetShown.value == true) {
        // Its actions hide it, then clear its flag (DismissLambda).
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet({ userSheetShown.value = false }, sheetState = sheetState) {
            UserSheet(sheetUserId.value as String, null, { scope.launch { DismissLambda(sheetState, userSheetShown as MutableState<Boolean>)() } }, currentComposer, 0)
        }
    }
}
