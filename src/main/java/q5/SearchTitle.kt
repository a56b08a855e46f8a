// The shrunk q5.c_2: the search page's title.
package q5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object c_2 {
    @JvmField
    val a: @Composable () -> Unit = { Text(stringResource(android.R.string.search_go)) }
}
