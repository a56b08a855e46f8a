/*
 * Draws the body of one composer AnimatedVisibility panel, chosen by the index it was built with.
 * The body is either an attachment preview strip or a padded row of controls bound to the
 * ChannelViewModel.
 */
package app.chat2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.StringResources

// Content shown inside the composer's AnimatedVisibility blocks; index picks which one.
class AnimatedVisibilityContent(
    private val state: ChannelViewModel,
    private val index: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Makes the AnimatedVisibilityScope the receiver so that scope-dependent composables
        // inside can resolve it.
        with(scope) {
            when (index) {
                // The progress flag is true only while progress exceeds 0f, and MessageMapper
                // selector 3 is passed as the preview callback.
                0 -> StringResources.AttachmentPreviews(
                    state.attachments,
                    state.progress.value > 0f,
                    state.progress.value,
                    MessageMapper(state, 3),
                    reverse = true,
                    atEnd = true
                )

                else -> Row(Modifier.padding(start = 24.dp, top = 8.dp)) {
                    // Every index other than 0 lands here, including 1 for the pending panel.
                    // ChannelAction selector 8 and the down-arrow and close icons are passed
                    // positionally.
                    androidx.compose.material3.F0_2.a(
                        ChannelAction(state, 8),
                        null,
                        false,
                        { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) },
                        { Icon(Icons.Default.Close, contentDescription = null) },
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }
}
