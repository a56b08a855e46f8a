package v4

import kotlinx.serialization.Serializable

/** A user's profile: its text and background. */
@Serializable
data class UserProfile(val content: String? = null, val background: String? = null)
