package socket

/** The realtime connection, under the name the draft sync uses. */
typealias WebSocketManager = websocket.RealtimeSocket

/** The realtime connection's phase. */
typealias ConnectionState = connection.SearchPhase
