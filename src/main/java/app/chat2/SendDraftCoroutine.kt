/*
 * Sends a SaveDraftMessage for the current draft's id as a JSON text frame over WebSocketManager's
 * session.
 */
package app.chat2

import common.JsonFormat
import messages.SaveDraftMessage
import model.Draft
import socket.ConnectionState
import socket.WebSocketManager
import transport.WebSocketSender

internal class SendDraftCoroutine(private val viewModel: ChannelViewModel) {
    suspend fun run(): Unit {
        // The call returns quietly and sends nothing if there is no draft, no id, no Connected
        // state or no session.
        val draft: Draft = viewModel.currentDraft() ?: return
        val id: String = draft.id ?: return
        val state: ConnectionState = WebSocketManager.connectionState()
        if (state != ConnectionState.Connected) return
        val session = WebSocketManager.session ?: return

        val payload: SaveDraftMessage = SaveDraftMessage(id = id)
        val textFrame = JsonFormat.json.encodeToString(SaveDraftMessage.serializer(), payload)

        WebSocketSender.sendTextFrame(session, textFrame)
    }
}
