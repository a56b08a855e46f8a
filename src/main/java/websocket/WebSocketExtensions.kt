package websocket

/**
 * Negotiated WebSocket extension parameters.
 */
public data class WebSocketExtensions(
    @JvmField public val perMessageDeflate: Boolean,
    @JvmField public val clientMaxWindowBits: Int?,
    @JvmField public val clientNoContextTakeover: Boolean,
    @JvmField public val serverMaxWindowBits: Int?,
    @JvmField public val serverNoContextTakeover: Boolean,
    @JvmField public val unknownValues: Boolean,
)
