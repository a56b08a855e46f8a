package app.sources

import state.AppState

/** A store read that a snapshot flow follows, by kind: 10 is the store's channels. */
class SnapshotSource(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = AppState.channels.items
}
