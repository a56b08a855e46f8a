package v4

import kotlinx.serialization.Serializable

/** An embed appended to a message. */
@Serializable
data class Embed(
    val url: String? = null,
)
