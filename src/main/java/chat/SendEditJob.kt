package chat

import api.HttpApi
import app.chat2.ChannelViewModel
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import state.AppState
import state.Message

/**
 * Saves the draft as the new content of the message being edited (`completion` is the compiled call's
 * continuation slot); the edited message replaces the stored one, and a refused or undelivered edit goes back into
 * the composer.
 */
class SendEditJob(private val viewModel: ChannelViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val channelId = viewModel.channel?.id ?: return
        val messageId = viewModel.editingMessage() ?: return
        val content = viewModel.draftText.value
        // The edit ends and the composer empties as it is saved; a refused or undelivered edit comes back to it.
        viewModel.editingMessageId.value = null
        viewModel.setDraftText("")
        val failed = { viewModel.editingMessageId.value = messageId; viewModel.setDraftText(content) }
        val response = try {
            HttpApi.client.patch(HttpApi.buildUrl("/channels/$channelId/messages/$messageId")) {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("content", content) }.toString())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failed()
            return
        }
        if (!response.status.isSuccess()) {
            failed()
            return
        }
        val edited = HttpApi.json.decodeFromString(Message.serializer(), response.bodyAsText())
        AppState.messages[edited.id] = edited
    }
}
