package app.profile

import androidx.lifecycle.viewModelScope
import u9.J_2
import u9.O_2

/**
 * Returns a block that, when run, hands FetchStateCoroutine and the view model scope to O_2.n.
 */
fun RefreshProfileCoroutine(viewModel: SessionViewModel): suspend J_2.() -> Unit = {
    O_2.n(viewModel.viewModelScope, null, null, FetchStateCoroutine(viewModel, null), 3)
}
