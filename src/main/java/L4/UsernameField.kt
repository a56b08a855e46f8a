// The shrunk L4.g_2: the dismiss dialog's text, a field editing the shared username state.
package L4

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class g_2(private val username: MutableState<Any?>, private val index: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { OutlinedTextField(username.value as String, { username.value = it }) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
