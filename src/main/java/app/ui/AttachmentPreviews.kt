/*
 * Shows the message's pending attachments as a horizontal chip row, under a progress bar while
 * uploading, plus a bottom sheet for the chip last tapped. Two remembered states drive the sheet:
 * shown holds the tapped item and open says whether the sheet is up. A chip tap sets both, and
 * dismissing clears only open. The sheet's remove button passes the item on through ActionLambda,
 * together with the coroutine scope, the sheet state and the open flag.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.attachment.Attachment

/** Composables that show the files waiting to go with a message. */
object StringResources {
    /**
     * The files as a row of chips ([reverse]d, lined up at the end when [atEnd]); while [uploading], the upload's
     * [progress] above them. A chip opens the file's sheet, whose button hands it to [onRemove].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AttachmentPreviews(
        attachments: List<Any>, uploading: Boolean, progress: Float, onRemove: (Any?) -> Any?,
        reverse: Boolean = false, atEnd: Boolean = false,
    ) {
        // Keeps its item after the sheet closes; the next chip tap overwrites it.
        val shown = remember { mutableStateOf<Any?>(null) }
        val open = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxWidth()) {
            // The bar takes progress as a lambda and shows only while uploading; progress is a
            // fraction, so 0.5f is half full.
            if (uploading) LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
            LazyRow(
                Modifier.padding(horizontal = 8.dp).testTag("attachment_previews"), reverseLayout = reverse,
                horizontalArrangement = if (atEnd) Arrangement.spacedBy(4.dp, Alignment.End) else Arrangement.spacedBy(4.dp),
            ) {
                items(attachments) { item ->
                    AssistChip({ shown.value = item; open.value = true }, { Text((item as? Attachment)?.name ?: item.toString()) })
                }
            }
        }
        val item = shown.value
        // Nothing below is composed while the sheet is closed, so the sheet state is created fresh
        // on each opening.
        if (!open.value || item == null) return
        val sheet = rememberModalBottomSheetState()
        ModalBottomSheet({ open.value = false }, sheetState = sheet) {
            // Items that aren't an Attachment show their toString, here and on the chip.
            Text((item as? Attachment)?.let { "${it.name} (${it.mimeType})" } ?: item.toString(), Modifier.padding(16.dp))
            TextButton({ ActionLambda({ onRemove(it) }, item, scope, sheet, open)() }, Modifier.padding(16.dp).testTag("remove_attachment")) {
                Text("Remove")
            }
        }
    }
}
