package transport

import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession

/** Sends frames on the realtime connection. */
object WebSocketSender {
    suspend fun sendTextFrame(session: WebSocketSession, text: String) = session.send(Frame.Text(text))
}
