package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Done
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    /** The arrow at the end of a row that opens something. */
    fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** The back button's arrow. */
    fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

/** The send button's icon while an edit is being saved (app/chat/composer/ContentLambda.kt). */
fun alternateSendIcon(): ImageVector = Icons.Filled.Done
