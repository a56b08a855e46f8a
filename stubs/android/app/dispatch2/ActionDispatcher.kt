// Stands in for the one use of the left-out library bag src/main/java/app/dispatch2/ActionDispatcher.kt that the
// build makes: the push-token listener (kind 17) NavDispatchFunction hands to the push stand-in's task, which
// registers the token (RegisterFcmToken) in the home view model's scope.
package app.dispatch2

import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.home.registerFcmToken
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch

class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val viewModel = target as HomeViewModel
        // A failed registration is dropped; the token stays kept.
        viewModel.viewModelScope.launch { runCatching { viewModel.registerFcmToken(result as String?) } }
    }
}
