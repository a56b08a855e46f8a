package v4

/** The owner of a set of custom emoji (a server): its id and name. */
data class UserEmoji(val id: String, val name: String)
