// The shrunk x5.d_2: a page with a top bar (its title and a back arrow that pops the navigation stack) over its content.
package x5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d_2 {
    /** The page in compiled form; [title] and [content] are composable lambdas. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(navController: A3.u_2, title: Any, content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Scaffold(topBar = {
                TopAppBar(
                    title = title as @Composable () -> Unit,
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    },
                )
            }) { padding -> Box(Modifier.padding(padding)) { (content as @Composable () -> Unit)() } }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
