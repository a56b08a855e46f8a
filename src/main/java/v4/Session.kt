package v4

import kotlinx.serialization.Serializable

/** One of the user's log-in sessions: its id and the name its device gave. */
@Serializable
data class Session(val id: String? = null, val name: String? = null)
