package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's error body; its kind (`type`, e.g. "NotFound") is what the user fetches throw and their callers check. */
@Serializable
data class ErrorResponse(@SerialName("type") val message: String)
