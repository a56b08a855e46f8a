/*
 * Fills a dropdown column with three attachment entries, each bound to a picker or camera launcher
 * and the channel's view model. A tap first sends ClosedPanel to the view model and then runs the
 * entry's action, so the menu closes before the file, image or camera flow starts.
 */
package app.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import app.chat2.CaptureAction
import app.chat2.CaptureLauncher
import app.chat2.ChannelViewModel
import app.chat2.ClosedPanel
import app.chat2.FileAction
import app.chat2.ImageAction
import app.chat2.PickLauncher

/**
 * The input bar's attachment menu (kind 5), which a wide screen shows in place of the attachment panel: pick a file
 * or an image, or take a picture; each choice closes the menu.
 */
class ComposerMenuContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val images: PickLauncher,
    private val viewModel: ChannelViewModel,
    private val camera: CaptureLauncher,
    private val files: PickLauncher,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Each action gets the launcher it drives, the view model and a kind of 0; the column
        // scope argument is not used.
        Item(Icons.Default.AttachFile, "File", "attachment_file", FileAction(files, viewModel, 0))
        Item(Icons.Default.Image, "Image", "attachment_image", ImageAction(images, viewModel, 0))
        Item(Icons.Default.PhotoCamera, "Camera", "attachment_camera", CaptureAction(camera, viewModel, 0))
    }

    @Composable
    private fun Item(icon: ImageVector, label: String, tag: String, action: () -> Unit) = DropdownMenuItem(
        { Text(label) },
        {
            // Because the close event goes out first, it is sent even if launching the action
            // throws.
            viewModel.sendEvent(ClosedPanel)
            action()
        },
        Modifier.testTag(tag),
        leadingIcon = { Icon(icon, null) },
    )
}
