// The shrunk w5.f_2: the channel screen's scaffold content, the channel's name inside the scaffold's padding.
package w5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class f_2(private val channel: v4.Channel?, private val index: Int) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(channel?.name ?: "", Modifier.padding(padding)) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
