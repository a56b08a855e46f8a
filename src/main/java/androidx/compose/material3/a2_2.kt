// Joins the shrunk material3 holder a2_2 (ListItem) onto material3.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a2_2 {
    /**
     * ListItem(headline, modifier, overline, supporting, leading, trailing, colors, tonalElevation, shadowElevation);
     * defaults bit 6 leaves the colours at ListItemDefaults', bits 7 and 8 the elevations at 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
        colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            ListItem(
                headline as @Composable () -> Unit, modifier ?: Modifier, overline as (@Composable () -> Unit)?,
                supporting as (@Composable () -> Unit)?, leading as (@Composable () -> Unit)?, trailing as (@Composable () -> Unit)?,
                colors ?: ListItemDefaults.colors(), Dp(tonalElevation), Dp(shadowElevation),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
