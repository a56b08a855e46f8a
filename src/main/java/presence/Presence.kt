package presence

/** A user's presence as the status row shows it. */
enum class Presence {
    Online, Idle, Focus, Busy, Invisible;

    companion object {
        /** The presence a status names; an offline user shows as Invisible, an unknown or missing one as Online. */
        fun fromStatus(presence: String?, online: Boolean): Presence =
            if (!online) Invisible else entries.firstOrNull { it.name == presence } ?: Online
    }
}
