// Ktor's websocket package under its shrunk names: C_2 = the open WebSocketSession.
package io.ktor.websocket

typealias C_2 = WebSocketSession
