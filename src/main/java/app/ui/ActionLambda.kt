/*
 * Bundles several UI click actions into one Function0 whose four untyped slots hold each action's
 * arguments and whose kind picks the action. The secondary constructors fill the slots in the
 * order invoke expects for their kind. Kinds 4 and 5 have no such constructor and need the primary
 * one called with the matching slot layout. On invoke, the slots are cast back and passed to one
 * private run method. That method does any immediate work, such as haptics, removal or clipboard
 * writes, synchronously, then launches the suspending follow-up (scrolling, sheet hiding or
 * deletion) on the shared scope.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.continuation.Category
import app.continuation.CategoryPayload
import app.continuation.ListItem
import app.continuation.Section
import app.continuation.ServerPayload
import app.items.RemovableItem
import app.model.Channel
import app.model.Message
import app.model.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A Function0 shared by several click handlers; [kind] selects which handler runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ActionLambda(
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Used for kinds 0 and 1, with the kind passed by the caller. Target must be a Server for kind
     * 0 or a Category for kind 1, otherwise invoke fails with a ClassCastException.
     */
    constructor(
        view: View,
        scope: CoroutineScope,
        pickerList: List<ListItem>,
        gridState: LazyGridState,
        target: Any?,
        kind: Int,
    ) : this(scope, view, pickerList, gridState, target, kind)

    /**
     * Fixes the kind to item removal and stores onRemove, item, sheetState and showPreviewSheet in
     * the order that branch casts them.
     */
    constructor(
        onRemove: (RemovableItem) -> Unit,
        item: RemovableItem,
        scope: CoroutineScope,
        sheetState: SheetState,
        showPreviewSheet: MutableState<Boolean>,
    ) : this(scope, onRemove, item, sheetState, showPreviewSheet, KIND_REMOVE_ITEM)

    constructor(
        channel: Channel,
        clipboardManager: ClipboardManager,
        context: Context,
        scope: CoroutineScope,
        onHideSheet: suspend () -> Unit,
    ) : this(scope, channel, clipboardManager, context, onHideSheet, KIND_COPY_CHANNEL_ID)

    /**
     * Unlike the channel constructor, this one puts the server last, so the slots line up with the
     * else branch of invoke: clipboard, context, hide callback, server.
     */
    constructor(
        server: Server,
        clipboardManager: ClipboardManager,
        context: Context,
        scope: CoroutineScope,
        onHideSheet: suspend () -> Unit,
    ) : this(scope, clipboardManager, context, onHideSheet, server, KIND_COPY_SERVER_ID)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Casts are checked only here, not at construction. Generic types are erased, so a List or
        // lambda with the wrong element or parameter types passes the cast and fails later where
        // it is used. Any kind outside 0 to 5, not only 6, takes the else branch.
        return when (kind) {
            KIND_SCROLL_TO_SERVER -> runScrollToServer(
                view = first as View,
                pickerList = second as List<ListItem>,
                gridState = third as LazyGridState,
                server = fourth as Server,
            )
            KIND_SCROLL_TO_CATEGORY -> runScrollToCategory(
                view = first as View,
                pickerList = second as List<ListItem>,
                gridState = third as LazyGridState,
                category = fourth as Category,
            )
            KIND_REMOVE_ITEM -> runRemoveItem(
                onRemove = first as (RemovableItem) -> Unit,
                item = second as RemovableItem,
                sheetState = third as SheetState,
                showPreviewSheet = fourth as MutableState<Boolean>,
            )
            KIND_COPY_CHANNEL_ID -> runCopyChannelId(
                channel = first as Channel,
                clipboardManager = second as ClipboardManager,
                context = third as Context,
                onHideSheet = fourth as suspend () -> Unit,
            )
            KIND_UPDATE_MEMBERS -> runUpdateMembers(
                channelId = first as String,
                userId = second as String,
                onRequestUpdateMembers = third as suspend (String, String) -> Unit,
                dismissSheet = fourth as suspend () -> Unit,
            )
            KIND_DELETE_MESSAGE -> runDeleteMessage(
                showDeleteMessageConfirmation = first as MutableState<Boolean>,
                onHideSheet = second as suspend () -> Unit,
                message = third as Message?,
                messageId = fourth as String,
            )
            else -> runCopyServerId(
                clipboardManager = first as ClipboardManager,
                context = second as Context,
                onHideSheet = third as suspend () -> Unit,
                server = fourth as Server,
            )
        }
    }

    private companion object {
        const val KIND_SCROLL_TO_SERVER = 0
        const val KIND_SCROLL_TO_CATEGORY = 1
        const val KIND_REMOVE_ITEM = 2
        const val KIND_COPY_CHANNEL_ID = 3
        const val KIND_UPDATE_MEMBERS = 4
        const val KIND_DELETE_MESSAGE = 5
        const val KIND_COPY_SERVER_ID = 6
    }

    private fun runScrollToServer(
        view: View,
        pickerList: List<ListItem>,
        gridState: LazyGridState,
        server: Server,
    ) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        scope.launch {
            // Index of the section headed by this server, or -1.
            val index = pickerList.indexOfFirst { item ->
                val header = (item as? Section)?.header
                // Servers match by equals, so any equal Server finds the section.
                header is ServerPayload && header.server == server
            }
            gridState.animateScrollToItem(index)
        }
    }

    private fun runScrollToCategory(
        view: View,
        pickerList: List<ListItem>,
        gridState: LazyGridState,
        category: Category,
    ) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        scope.launch {
            // Index of the section headed by this category, or -1.
            val index = pickerList.indexOfFirst { item ->
                val header = (item as? Section)?.header
                // Categories match by identity, so an equal but distinct Category instance is not
                // found.
                header is CategoryPayload && header.category === category
            }
            gridState.animateScrollToItem(index)
        }
    }

    private fun runRemoveItem(
        onRemove: (RemovableItem) -> Unit,
        item: RemovableItem,
        sheetState: SheetState,
        showPreviewSheet: MutableState<Boolean>,
    ) {
        // Removal happens at once. The preview flag is cleared only after hide returns, so it
        // stays true until the sheet has been hidden.
        onRemove(item)
        scope.launch {
            sheetState.hide()
            showPreviewSheet.value = false
        }
    }

    private fun runCopyChannelId(
        channel: Channel,
        clipboardManager: ClipboardManager,
        context: Context,
        onHideSheet: suspend () -> Unit,
    ): Unit {
        // A null id returns early, so nothing is copied, no toast appears and the sheet stays
        // open.
        val id = channel.id ?: return
        clipboardManager.setText(AnnotatedString(id))
        // A toast is shown only on API levels below 31. On 31 and up, this method copies without
        // showing anything itself.
        if (Build.VERSION.SDK_INT < 31) {
            Toast.makeText(context, context.getString(2131951697), Toast.LENGTH_SHORT).show()
        }
        scope.launch { onHideSheet() }
    }

    private fun runUpdateMembers(
        channelId: String,
        userId: String,
        onRequestUpdateMembers: suspend (String, String) -> Unit,
        dismissSheet: suspend () -> Unit,
    ) {
        scope.launch {
            // Both calls run in sequence in one coroutine. The sheet is dismissed only after the
            // update returns, and an exception from the update skips the dismissal.
            onRequestUpdateMembers(channelId, userId)
            dismissSheet()
        }
    }

    private fun runDeleteMessage(
        showDeleteMessageConfirmation: MutableState<Boolean>,
        onHideSheet: suspend () -> Unit,
        message: Message?,
        messageId: String,
    ) {
        // The confirmation flag is cleared synchronously. The message is deleted only after
        // onHideSheet completes, and nothing is deleted when message is null.
        showDeleteMessageConfirmation.value = false
        scope.launch {
            onHideSheet()
            message?.delete(messageId)
        }
    }

    private fun runCopyServerId(
        clipboardManager: ClipboardManager,
        context: Context,
        onHideSheet: suspend () -> Unit,
        server: Server,
    ) {
        // Follows the same flow as copying a channel id, using its own string resource for the
        // toast.
        val id = server.id ?: return
        clipboardManager.setText(AnnotatedString(id))
        if (Build.VERSION.SDK_INT < 31) {
            Toast.makeText(context, context.getString(2131952327), Toast.LENGTH_SHORT).show()
        }
        scope.launch { onHideSheet() }
    }
}
