/*
 * Sends a DeleteDraftMessage carrying the current draft's id as a JSON text frame over
 * WebSocketManager's session.
 */
package app.chat2

import common.JsonFormat
import io.ktor.websocket.C_2
import messages.DeleteDraftMessage
import model.Draft
import socket.ConnectionState
import socket.WebSocketManager
import transport.WebSocketSender

internal class SendPayloadCoroutine(private val viewModel: ChannelViewModel) {
    suspend fun run(): Unit {
        // Each guard below ends the call quietly, so a missing draft, a draft without an id, any
        // state other than Connected, or a null session sends nothing.
        val draft: Draft = viewModel.currentDraft() ?: return
        val draftId: String = draft.id ?: return
        val state: ConnectionState = WebSocketManager.connectionState()
        if (state != ConnectionState.Connected) return
        val session: C_2 = WebSocketManager.session ?: return

        val payload: DeleteDraftMessage = DeleteDraftMessage(id = draftId)
        val text: String = JsonFormat.json.encodeToString(DeleteDraftMessage.serializer(), payload)

        WebSocketSender.sendTextFrame(session, text)
    }
}
