/*
 * Shows a row of three labelled attachment buttons (file, image, camera) and passes each click to
 * the matching callback given to show. show receives its callbacks and modifier untyped, casts
 * them when the content runs, and calls the composable content directly with the caller's
 * composer. Each button is an icon over a small text label, tagged so tests can find it.
 */
package app.chat.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The channel's attachment panel: buttons that pick a file, pick an image or take a picture. */
object ActionPanelView {
    /** In compiled form; [modifier] null is the default. */
    @Suppress("UNCHECKED_CAST")
    fun show(onFile: Any, onImage: Any, onCapture: Any, modifier: Modifier?, composer: Composer, changed: Int) {
        // The casts run only when the content is invoked, so a callback that is not a no-argument
        // function fails there with a ClassCastException. A null modifier falls back to the plain
        // Modifier.
        val content: @Composable () -> Unit = {
            ActionPanel(onFile as () -> Unit, onImage as () -> Unit, onCapture as () -> Unit, modifier ?: Modifier)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun ActionPanel(onFile: () -> Unit, onImage: () -> Unit, onCapture: () -> Unit, modifier: Modifier) {
        // The row fills the width inside any modifier the caller passed, with 16 dp padding.
        // SpaceEvenly spreads the three buttons with equal gaps between them and at both ends.
        Row(modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Action(Icons.Default.AttachFile, "File", "attachment_file", onFile)
            Action(Icons.Default.Image, "Image", "attachment_image", onImage)
            Action(Icons.Default.PhotoCamera, "Camera", "attachment_camera", onCapture)
        }
    }

    @Composable
    private fun Action(icon: ImageVector, label: String, tag: String, onClick: () -> Unit) {
        // The label is centred under its button.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The test tag identifies the button, and the label doubles as the icon's content
            // description for accessibility.
            FilledTonalIconButton(onClick = onClick, modifier = Modifier.testTag(tag)) { Icon(icon, contentDescription = label) }
            Text(label, style = MaterialTheme.typography.labelMedium)
        }
    }
}
