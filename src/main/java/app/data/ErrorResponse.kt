package app.data

import kotlinx.serialization.Serializable

/** The server's error body: its kind and the message the app shows. */
@Serializable
data class ErrorResponse(val type: String, val message: String? = null)
