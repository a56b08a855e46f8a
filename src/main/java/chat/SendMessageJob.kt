package chat

import api.HttpApi
import app.attachment.Attachment
import app.chat2.ChannelViewModel
import app.chat2.FailedMessage
import app.chat2.PendingMessage
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.UUID
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import state.AppState
import state.Message

/**
 * Posts [text] to the open channel with its reply drafts and the files [items] (`completion` is the compiled call's
 * continuation slot): each file is uploaded first (the upload's progress shows in the view model), then the message
 * goes with their ids. It shows at once as pending; the sent message goes into the store and the reply drafts are
 * cleared; a refused message shows in the list as failed.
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
        // It shows at once as pending, under its nonce, until its pushed frame takes its place (or it fails).
        val pending = PendingMessage(Message(nonce, channelId, AppState.selfId, text, nonce = nonce))
        viewModel.items.add(0, pending)
        val failed = { viewModel.items.remove(pending); viewModel.items.add(0, FailedMessage(pending.message)) }
        // What is sent leaves the composer: its text (which drops the channel's draft), and the files once uploaded.
        viewModel.setDraftText("")
        val replies = viewModel.replies.toList()
        val uploaded = items.mapIndexed { index, item ->
            viewModel.progress.value = (index + 0.5f) / items.size
            (try { uploadAttachment(item as Attachment) } catch (e: CancellationException) { throw e } catch (e: Exception) { null }) ?: run {
                viewModel.progress.value = 0f
                failed()
                return
            }
        }
        viewModel.progress.value = 0f
        viewModel.pendingAttachments.removeAll(items)
        val response = try {
            HttpApi.client.post(HttpApi.buildUrl("/channels/$channelId/messages")) {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("content", text)
                    put("nonce", nonce)
                    putJsonArray("replies") { replies.forEach { addJsonObject { put("id", it.messageId); put("mention", it.mention) } } }
                    putJsonArray("attachments") { uploaded.forEach { add(it) } }
                }.toString())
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
        val sent = HttpApi.json.decodeFromString(Message.serializer(), response.bodyAsText())
        AppState.messages[sent.id] = sent
        viewModel.replies.removeAll(replies)
    }

}

/** Uploads [attachment]'s file as a multipart form's `file`; answers the server's id for it, or null when refused. */
suspend fun uploadAttachment(attachment: Attachment): String? {
    val response = HttpApi.client.submitFormWithBinaryData(HttpApi.buildUrl("/attachments"), formData {
        append("file", attachment.file.readBytes(), Headers.build {
            append(HttpHeaders.ContentType, attachment.mimeType)
            append(HttpHeaders.ContentDisposition, "filename=\"${attachment.name}\"")
        })
    })
    if (!response.status.isSuccess()) return null
    return HttpApi.json.parseToJsonElement(response.bodyAsText()).jsonObject["id"]?.jsonPrimitive?.content
}
