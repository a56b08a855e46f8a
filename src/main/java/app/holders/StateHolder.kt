package app.holders

import app.values.Setting

/** Holds the last [Setting] collected and runs [onRefresh] when it changes (the merged collector's settings kind). */
class StateHolder(private val onRefresh: (Setting?) -> Unit) {
    var value: Setting? = null

    fun refresh() = onRefresh(value)
}
