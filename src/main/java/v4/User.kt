package v4

import kotlinx.serialization.Serializable

/** A user. UserUpdate frames and profile edits carry partial users, so every field may be absent. */
@Serializable
data class User(
    val id: String? = null,
    val username: String? = null,
    val discriminator: String? = null,
    val displayName: String? = null,
    val avatar: String? = null,
    val status: CustomStatus? = null,
    val online: Boolean? = null,
    val relationship: String? = null,
) {
    /** This user with every field that [partial] carries taken from it. */
    fun mergeWith(partial: User): User = User(
        id = partial.id ?: id,
        username = partial.username ?: username,
        discriminator = partial.discriminator ?: discriminator,
        displayName = partial.displayName ?: displayName,
        avatar = partial.avatar ?: avatar,
        status = partial.status ?: status,
        online = partial.online ?: online,
        relationship = partial.relationship ?: relationship,
    )

    /** The name to show, as the home screen reads it. */
    val name: String? get() = displayName(this)

    /** The id, under the names the user sheet's actions (which always have one) and the friends list read it. */
    val userId: String get() = id!!
    val channelId: String? get() = id

    /** The relationship, under the name the friends list groups users by. */
    val category: String? get() = relationship

    companion object {
        /** The name to show: the display name, else the username. */
        fun displayName(user: User): String? = user.displayName ?: user.username

        /** Stands for a user the server doesn't know: only the id. */
        fun placeholder(id: String): User = User(id = id)
    }
}

/** The name to show for [user], under the name the list rows import. */
fun displayName(user: User): String? = User.displayName(user)
