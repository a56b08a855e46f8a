// The shrunk S7.b_2: a section header, its title (a composable lambda) in the title style with padding.
package S7

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun K(title: Any, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(16.dp)) { ProvideTextStyle(MaterialTheme.typography.titleMedium) { (title as @Composable () -> Unit)() } }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
