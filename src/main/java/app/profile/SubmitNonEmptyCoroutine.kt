package app.profile

import a0.c0_2
import androidx.lifecycle.viewModelScope
import u9.J_2
import u9.O_2

/**
 * Returns a block that starts SessionDetailsLoader through O_2.n with the status text. When the
 * text is empty, nothing is started.
 */
fun SubmitNonEmptyCoroutine(viewModel: SessionViewModel, status: c0_2<String>): suspend J_2.() -> Unit = {
    if (status.value.length > 0) {
        val value = status.value
        O_2.n(viewModel.viewModelScope, null, null, SessionDetailsLoader(viewModel, value, null), 3)
    }
}
