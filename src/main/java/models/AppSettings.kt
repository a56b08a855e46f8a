package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A file on the chat server (a message's attachment): its id, its name, its MIME type and its size in bytes. */
@Serializable
data class AppSettings(
    @JvmField val id: String,
    @JvmField val filename: String,
    @SerialName("content_type") @JvmField val mimeType: String,
    @JvmField val size: Long = 0,
)
