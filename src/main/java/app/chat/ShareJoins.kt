// The names the share screen (app/chat/ChannelContent.kt and its parts) calls, joined onto the store and the views.
package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.revolt.R
import v4.ChannelKind

/** A channel's kind, as the share screen's composer reads it. */
internal val v4.Channel.type: ChannelKind? get() = kind

/** The upload progress' value. */
internal fun MutableFloatState.k(): Float = floatValue

/** The share screen's fixed composables in compiled form: the channel filter's label and the top bar. */
@OptIn(ExperimentalMaterial3Api::class)
object ChatComposableLambdas {
    @JvmField
    val channelFilterLabel: (Composer, Int) -> Unit = compiled { Text(stringResource(R.string.share_filter_channels)) }

    @JvmField
    val topBar: (Composer, Int) -> Unit = compiled { TopAppBar({ Text(stringResource(R.string.share_title)) }, Modifier.padding(0.dp)) }

    @Suppress("UNCHECKED_CAST")
    private fun compiled(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit
}
