package api

import kotlinx.serialization.Serializable

/** An error the server answers: its type and the message the app shows. */
@Serializable
data class ErrorBody(val type: String, val message: String)
