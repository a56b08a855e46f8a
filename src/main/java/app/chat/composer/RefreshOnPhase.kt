package app.chat.composer

import app.home.RefreshAction
import connection.SearchPhase
import state.RetryCounter

internal fun refreshOnPhase(status: SearchPhase, counter: RetryCounter, onRefresh: RefreshAction) {
    when (status) {
        // Reconnecting leaves the counter untouched.
        SearchPhase.Reconnecting -> Unit
        // refresh at most three times until the counter is reset
        SearchPhase.Disconnected -> {
            if (counter.attempts < 3) {
                onRefresh()
                counter.attempts += 1
            }
        }
        // Only Connected resets the counter, allowing three more refreshes.
        SearchPhase.Connected -> { counter.attempts = 0 }
    }
}
