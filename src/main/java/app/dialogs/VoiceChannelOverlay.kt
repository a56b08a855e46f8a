/*
 * Draws a fixed-size overlay that names a voice channel, with a button that calls the supplied
 * close callback; invoking the instance renders it.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class VoiceChannelOverlay(
    private val width: Dp,
    private val height: Dp,
    private val channelName: String,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The column is exactly width by height whatever its content, painted with the theme's
        // background colour.
        Column(
            modifier = Modifier
                .size(width, height)
                .background(MaterialTheme.colorScheme.background, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Voice channel overlay for $channelName", textAlign = TextAlign.Center)
            // The button's label comes from the shared CloseButtonContent lambda.
            Button(onClick = { onClose() }, content = CloseButtonContent)
        }
    }
}
