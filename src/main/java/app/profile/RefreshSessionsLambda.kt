/*
 * Starts LoadSelectedItemCoroutine in the view model's own scope, so invoke returns at once and
 * the work is tied to the view model's lifetime.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshSessionsLambda(
    private val viewModel: SessionListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = LoadSelectedItemCoroutine(viewModel))
    }
}
