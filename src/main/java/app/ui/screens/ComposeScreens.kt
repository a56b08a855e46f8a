/*
 * Builds several Compose screens and a few unrelated conversion helpers. The message action sheet
 * looks up a message in AppState by id and lists action buttons; some buttons run a coroutine
 * directly, while others flip a remembered flag that layers a bottom sheet or dialog over the list
 * on the next recomposition. The MFA screen turns a comma-separated list of method names into
 * entry cards and starts its view model through a keyed effect. The helpers that follow convert an
 * android.media.Image to a Bitmap, extend kotlinx-io Buffer, turn a Drawable into a ColorStateList
 * and wrap type data in a TypeDescriptor.
 */
package app.ui.screens

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlin.reflect.KClass
import kotlin.reflect.KType
import java.lang.reflect.Type

@Composable
fun hostViewModelScreen(navController: AppNavigator, viewModel: HostViewModel = viewModel()) {
    // Keyed on Unit, so load runs once each time this screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) { viewModel.load() }
    ScreenFrame(navController, contentPadding = DefaultPadding) { ScreenContent(navController, viewModel) }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun messageActionsSheet(messageId: String, onHideSheet: (Boolean) -> Unit, onReportMessage: MessageReportHandler) {
    // A missing message shows a fixed-height spinner and returns early, so none of the flags or
    // sheets below exist until the message is in AppState.
    val message = AppState.messages[messageId]
    if (message == null) {
        // Message not loaded yet
        Box(Modifier.fillMaxWidth().height(200.dp)) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        return
    }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Each flag is remembered so it survives recomposition; setting one to true adds its sheet or
    // dialog on top of the button list, and the matching dismiss lambda sets it back to false.
    var showEmoji = remember { mutableStateOf(false) }
    var showCopy = remember { mutableStateOf(false) }
    var showDelete = remember { mutableStateOf(false) }
    var showReport = remember { mutableStateOf(false) }
    val sticker = message.sticker
    // The Sticker button appears only when the message carries a sticker and
    // ComposerConfig.enabled() is true; a sticker alone is not enough.
    val composerEnabled = sticker != null && ComposerConfig.enabled()
    if (showEmoji.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This sheet is driven by showEmoji, which the Copy button sets, and it shows
        // sheetContent.
        ModalBottomSheet(onDismissRequest = { showEmoji.value = false }, sheetState = sheetState) {
            sheetContent(message, coroutineScope, context, sheetState, onHideSheet, clipboardManager)
        }
    }
    if (showCopy.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This sheet is driven by showCopy, which the React button sets, and it shows
        // MessageDetailsSheet.
        ModalBottomSheet(onDismissRequest = { showCopy.value = false }, sheetState = sheetState) {
            MessageDetailsSheet(messageId, coroutineScope, message, sheetState, onHideSheet)
        }
    }
    // Delete confirmation dialog
    if (showDelete.value) {
        // The confirm slot is given the showDelete flag itself, and so is the dismiss button, so
        // either one can close the dialog by clearing it.
        AlertDialog(
            onDismissRequest = { showDelete.value = false },
            confirmButton = { ReportDialogBody(coroutineScope, showDelete, onHideSheet, message, messageId) },
            dismissButton = { DialogDismissButton(showDelete) },
            title = { Text("Delete message") },
            text = { Text("This message will be deleted.") }
        )
    }
    if (showReport.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismissRequest = { showReport.value = false }, sheetState = sheetState) {
            LaunchMessageAction(message = message)
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // Preview of the message the actions apply to
        Column(
            Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The preview renders a copy with grouped set to false; the message stored in AppState
            // keeps its own value.
            messageBody(message.copy(grouped = false))
            HorizontalDivider()
        }
        // Reply
        SheetButton(
            { Text("Reply") },
            { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) },
            onClick = app.account.LaunchMessageAction(coroutineScope, messageId, { onHideSheet(false) }, 0)
        )
        SheetButton(
            { Text("React") },
            { Icon(Icons.Default.Face, contentDescription = null) },
            onClick = { showCopy.value = true }
        )
        // Edit if own message
        if (message.authorId == AppState.selfId) {
            SheetButton(
                { Text("Edit") },
                { Icon(Icons.Default.Edit, contentDescription = null) },
                onClick = app.account.LaunchMessageAction(coroutineScope, messageId, { onHideSheet(false) }, 1)
            )
        }
        SheetButton(
            { Text("Share") },
            { Icon(Icons.Default.Share, contentDescription = null) },
            onClick = { coroutineScope.launch { shareMessageLink(context); onHideSheet(false) } }
        )
        if (composerEnabled) {
            SheetButton(
                { Text("Sticker") },
                { Icon(Icons.Default.Star, contentDescription = null) },
                onClick = { showReport.value = true },
                highlighted = true
            )
        }
        SheetButton(
            { Text("Copy") },
            { Icon(Icons.Default.Info, contentDescription = null) },
            onClick = { showEmoji.value = true }
        )
        // Permissions of the current user in the message's channel
        val permissions = message.channelId?.let { channelId ->
            AppState.channels[channelId]?.let { channel ->
                calculatePermissions(channel, AppState.users[AppState.selfId], null)
            }
        } ?: 0L
        // Delete if allowed to manage messages or own message
        if (hasPermission(permissions, PermissionBit.ManageMessages) || message.authorId == AppState.selfId) {
            SheetButton(
                { Text("Delete") },
                { Icon(Icons.Default.Delete, contentDescription = null) },
                onClick = { showDelete.value = true },
                dangerous = true
            )
        }
        // Report if not own message
        if (message.authorId != AppState.selfId) {
            SheetButton(
                { Text("Report") },
                { Icon(Icons.Default.Warning, contentDescription = null) },
                onClick = { coroutineScope.launch { onReportMessage() } },
                dangerous = true
            )
        }
    }
}
@Composable
fun messageActionsSheetEnd(
    navController: AppNavigator,
    allowedAuthTypesCommaSep: String,
    mfaTicket: String,
    mfaViewModel: MfaViewModel = hiltViewModel()
) {
    // No trimming is done, so "Totp,Recovery" gives two cards in that order, while "Totp,
    // Recovery" gives one, because " Recovery" matches neither name.
    val allowedTypes = allowedAuthTypesCommaSep.split(",")
    // Keyed on mfaViewModel.enabled, so start is called again with the navigator each time that
    // value changes.
    LaunchedEffect(mfaViewModel.enabled) { mfaViewModel.start(navController) }
    Column(
        Modifier.fillMaxSize().padding(20.dp).imePadding().safeDrawingPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets this scrolling column take all the height left over, which keeps the
        // bottom TextButton pinned below it.
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(2131952103),
                Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall.copy(
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                stringResource(R.string.recovery_delete),
                Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
            // The error line takes space only when the view model holds a non-null error.
            if (mfaViewModel.error != null) {
                Text(
                    mfaViewModel.error!!,
                    Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // Each entry becomes one card, so a repeated name shows its card twice, and names
            // other than Totp and Recovery add nothing.
            for (type in allowedTypes) {
                if (type == "Totp") MfaMethodCard({ Text("Authenticator app") }, null) { TotpEntry(mfaViewModel, mfaTicket) }
                else if (type == "Recovery") MfaMethodCard({ Text("Recovery code") }, null) { RecoveryCodeEntry(mfaViewModel, mfaTicket) }
            }
        }
        TextButton(onClick = { navController.back() }) { Text("") }
    }
}
@Composable
fun accountRecoveryScreen(navController: AppNavigator) {
    // A static page with a title, an image and a description; both buttons only navigate back.
    Column(
        Modifier.fillMaxSize().padding(20.dp).safeDrawingPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.forgot_description),
                Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall.copy(
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(20.dp))
            // Fixed at 300 dp wide; its content description comes from the search_query string.
            Image(painterResource(R.drawable.ic_search), stringResource(R.string.search_query), Modifier.width(300.dp))
            Spacer(Modifier.height(20.dp))
            Text(
                stringResource(R.string.success_headline_forgot),
                Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
        Row {
            Button(onClick = { navController.back() }) { Text("") }
            Spacer(Modifier.width(10.dp))
            OutlinedButton(onClick = { navController.back() }) { Text("") }
        }
    }
}
/**
 * Reads plane 0 as packed 32-bit ints, one per pixel, and builds an ARGB_8888 bitmap of the same
 * size. Plane 0 must hold at least width times height ints, or get throws
 * BufferUnderflowException.
 */
fun imageToBitmap(image: android.media.Image): android.graphics.Bitmap {
    val buffer = image.planes[0].buffer
    val pixels = IntArray(image.width * image.height)
    buffer.asIntBuffer().get(pixels)

    // Repack each RGBA pixel as ARGB
    for (i in pixels.indices) {
        // The low byte becomes red, then green and blue, and the top byte becomes alpha. Example:
        // 0x80FF0010 gives red 0x10, green 0x00, blue 0xFF and alpha 0x80, which toArgb packs as
        // 0x801000FF.
        val pixel = pixels[i]
        pixels[i] = Color(
            pixel and 0xff,
            (pixel shr 8) and 0xff,
            (pixel shr 16) and 0xff,
            (pixel shr 24) and 0xff
        ).toArgb()
    }
    return Bitmap.createBitmap(pixels,image.width, image.height, Bitmap.Config.ARGB_8888)
}

@OptIn(InternalIoApi::class)
fun Buffer.copy(): Buffer {
    return buffer.copy()
}

@OptIn(InternalIoApi::class)
fun Buffer.skip(byteCount: Long): Long {
    request(byteCount)
    val actual = minOf(byteCount, buffer.size)
    buffer.skip(actual)
    return actual
}

/**
 * The number of bytes the buffer holds at the moment of the call.
 */
fun Buffer.byteCount(): Long = size

/**
 * Gives a single-colour list for a ColorDrawable, the drawable's own list for a
 * ColorStateListDrawable, and null for any other drawable or a null receiver.
 */
fun Drawable?.toColorStateList(): android.content.res.ColorStateList? {
    return when {
        this is android.graphics.drawable.ColorDrawable -> android.content.res.ColorStateList.valueOf(this.color)
        // The SDK check comes first, so the type test against ColorStateListDrawable, added in API
        // 29, runs only on devices where that class exists.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is android.graphics.drawable.ColorStateListDrawable -> this.getColorStateList()
        else -> null
    }
}

/**
 * Wraps the Java type, the Kotlin class and an optional KType in one TypeDescriptor; type may be
 * null.
 */
fun typeToken(reifiedType: Type, kClass: KClass<*>, type: KType?): TypeDescriptor {
    return TypeDescriptor(reifiedType, kClass, type)
}
