package v4

/** The profile form's subject: the user's display name and their profile (text and background). */
data class Profile(val name: String?, val details: UserProfile?)
