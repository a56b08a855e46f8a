package app.chat.composer

import app.home.RefreshAction
import search.SearchPhase
import state.RetryCounter

internal fun refreshOnPhase(status: SearchPhase, counter: RetryCounter, onRefresh: RefreshAction) {
    when (status) {
        // Syncing leaves the counter untouched.
        SearchPhase.Syncing -> Unit
        // refresh at most three times until the counter is reset
        SearchPhase.BelowRetryFloor -> {
            if (counter.attempts < 3) {
                onRefresh()
                counter.attempts += 1
            }
        }
        // Only Idle resets the counter, allowing three more refreshes.
        SearchPhase.Idle -> { counter.attempts = 0 }
    }
}
