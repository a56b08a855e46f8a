package v4

import kotlinx.serialization.Serializable

/** A user's status: its text and presence (e.g. Online, Idle, Busy, Invisible). */
@Serializable
data class CustomStatus(val text: String? = null, val presence: String? = null)
