package keyevent

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.picker.PickerView
import app.ui.compose.ServerImageView
import measure.ImageStyle
import ui.Modifier

/** Composables called under this name. */
object CameraScreen {
    /** The emoji picker (see [PickerView.show]); [bottomPadding] in dp. */
    fun EmojiPicker(onExpand: Any?, bottomPadding: Float, onEmojiSelected: Any?, composer: Composer, changed: Int, default: Int) =
        PickerView.show(onExpand as Function1<*, *>?, bottomPadding.dp, onEmojiSelected, composer, changed, default)

    /** An image on the server, still or animated (see [ServerImageView.show]). */
    fun ServerImage(
        url: String, contentDescription: String?, modifier: Modifier, contentScale: ImageStyle, width: Int, height: Int,
        animate: Boolean, composer: Composer, changed: Int, default: Int,
    ) = ServerImageView.show(url, contentDescription, modifier, contentScale, width, height, animate, composer, changed, default)

    /** The labs' mockups icon (LabsPageContent uses the name itself as the icon). */
    val mockupsIcon: ImageVector get() = Icons.Filled.Build
}
