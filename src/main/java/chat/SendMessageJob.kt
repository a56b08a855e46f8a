package chat

import api.HttpApi
import app.chat2.ChannelViewModel
import app.chat2.FailedMessage
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.UUID
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import state.AppState
import state.Message

/**
 * Posts [text] to the open channel with its reply drafts (`completion` is the compiled call's continuation
 * slot). The sent message goes into the store and the reply drafts are cleared; a refused message shows in
 * the list as failed.
 */
class SendMessageJob(
    private val viewModel: ChannelViewModel,
    private val text: String,
    private val items: List<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val channelId = viewModel.channel?.id ?: return
        val nonce = UUID.randomUUID().toString()
        val replies = viewModel.replies.toList()
        val response = HttpApi.client.post(HttpApi.buildUrl("/channels/$channelId/messages")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("content", text)
                put("nonce", nonce)
                putJsonArray("replies") { replies.forEach { addJsonObject { put("id", it.messageId); put("mention", it.mention) } } }
                putJsonArray("attachments") { items.forEach { add(it.toString()) } }
            }.toString())
        }
        if (!response.status.isSuccess()) {
            viewModel.items.add(0, FailedMessage(Message(nonce, channelId, AppState.selfId, text, nonce = nonce)))
            return
        }
        val sent = HttpApi.json.decodeFromString(Message.serializer(), response.bodyAsText())
        AppState.messages[sent.id] = sent
        viewModel.replies.removeAll(replies)
    }
}
