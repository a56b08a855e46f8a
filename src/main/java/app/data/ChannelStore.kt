package app.data

/** The user's channels, as the share screen lists them: [channels]' `u` are all of them, `get` finds one by id. */
object ChannelStore {
    val channels = Channels()

    class Channels {
        val u: Collection<v4.Channel> get() = state.AppState.channels.values

        fun get(id: Any?): v4.Channel? = state.AppState.channels[id as String? ?: return null]
    }
}
