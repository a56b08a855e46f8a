// The labs' pages as their navigation bar (app.licenses.ScreenContent kind 3) chooses them, and a channel's info block.
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.labs.LabsPageContent
import v4.Channel

enum class Screen { Home, Mockups, Sandboxes }

/** The labs' navigation bar items: an icon and the page's title each. */
object ComposableSingletons1 {
    val homeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Home, null) }
    val homeLabel: @Composable () -> Unit = { LabsPageContent.LABS_TITLE() }
    val mockupsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Star, null) }
    val mockupsLabel: @Composable () -> Unit = { LabsPageContent.UI_MOCKUPS_TITLE() }
    val sandboxesIcon: @Composable () -> Unit = { Icon(Icons.Filled.Build, null) }
    val sandboxesLabel: @Composable () -> Unit = { LabsPageContent.SANDBOXES_TITLE() }
}

/** A channel's name over its topic. */
@Composable
fun ChannelInfo(channel: Channel) = Column {
    Text(channel.name ?: "", style = MaterialTheme.typography.titleMedium)
    channel.topic?.let { Text(it) }
}
