package app.navigation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** A screen's navigation state: the route it goes to (MultiDispatchFunction kind 6 launches [NavigateTask]). */
class NavigationViewModel : ViewModel() {
    val destination = mutableStateOf<String?>(null)
}

class NavigateTask(private val viewModel: NavigationViewModel, private val destination: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.destination.value = destination
    }
}
