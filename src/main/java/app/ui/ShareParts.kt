// The share screen's parts that app/chat/ChannelContent.kt names: its channel list, its body in the scaffold, its
// send, and the compiled form's group helper.
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import api.HttpApi
import app.attachment.Attachment
import app.chat.ChannelContent
import app.chat.SelectChannelHandler
import app.chat.SessionViewModel
import chat.uploadAttachment
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.UUID

/** The channel list (kind 13): each of [channels] by name; a tap selects it into [selected], which is marked. */
class ChannelListContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val channels: Sequence<v4.Channel>,
    private val selected: a0.c0_2,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items(channels.toList()) { channel ->
        Text(
            channel.name ?: channel.id ?: "",
            Modifier.fillMaxWidth()
                .background(if (selected.value == channel.id) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                .clickable { SelectChannelHandler(channel, selected, 0)(null) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

/** The share screen's body inside its scaffold (compiled content form): ChannelContent's mode 0 below the top bar. */
class ScaffoldBody(
    private val viewModel: SessionViewModel,
    private val channelFilter: a0.c0_2,
    private val selectedChannel: a0.c0_2,
    private val context: Context,
    private val onAction: () -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(padding)) { ChannelContent(viewModel, channelFilter, selectedChannel, context, onAction, 0)(androidx.compose.runtime.currentComposer, 0) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The share screen's attach button (kind 29), which it doesn't show: the shared files are what goes. */
class ScreenAction(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {}
}

/**
 * The share screen's send (kind 7): the shared files are uploaded and go with the text to the channel in
 * [selectedChannel]; then [onAction] (the screen closes). Nothing goes while no channel is selected; a refused upload
 * or message keeps the screen open.
 */
class SendAction(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val viewModel: SessionViewModel,
    private val selectedChannel: a0.c0_2,
    private val onAction: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val channelId = selectedChannel.value as String? ?: return
        // A request that fails (server unreachable) ends the loading, as a refusal does.
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> viewModel.isLoading.value = false; viewModel.progress.floatValue = 0f }) {
            viewModel.isLoading.value = true
            val files = viewModel.attachments.toList()
            val ids = files.mapIndexed { index, file ->
                viewModel.progress.floatValue = (index + 0.5f) / files.size
                uploadAttachment(file) ?: return@launch run { viewModel.isLoading.value = false; viewModel.progress.floatValue = 0f }
            }
            viewModel.progress.floatValue = 0f
            val response = HttpApi.client.post(HttpApi.buildUrl("/channels/$channelId/messages")) {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("content", viewModel.text.value)
                    put("nonce", UUID.randomUUID().toString())
                    putJsonArray("attachments") { ids.forEach { add(it) } }
                }.toString())
            }
            viewModel.isLoading.value = false
            if (response.status.isSuccess()) onAction()
        }
    }
}

/** Ends the compiled form's open group ([isNode]: its node) and opens the group [key]; answers its remembered value. */
fun nextGroupRememberedValue(key: Int, composer: Composer, isNode: Boolean): Any? {
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

