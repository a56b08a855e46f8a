// Joins the shrunk lifecycle name K_2 (the view-model extensions) onto the real ones.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object K_2 {
    /** viewModelScope */
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
