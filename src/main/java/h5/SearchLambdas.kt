// The shrunk h5 holders: the channel screen's top bar, the search screen's content and its restart block.
package h5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import runtime.ComposeSupport.updateChangedFlags

/** The channel screen's top bar: a back arrow that pops the navigation stack, collapsing with the content's scroll. */
@OptIn(ExperimentalMaterial3Api::class)
class k(private val scrollBehavior: Any, private val navController: A3.u_2, private val index: Int) : (Composer, Int) -> Unit {
    /**
     * Builds the bar as a composable lambda and calls it in compiled form with the caller's
     * composer and 0 as the changed flags. scrollBehavior must be a TopAppBarScrollBehavior, or
     * the cast throws when the bar composes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A @Composable () -> Unit compiles to a function of (Composer, Int), which is why the
        // unchecked cast below can call it directly.
        val content: @Composable () -> Unit = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
                scrollBehavior = scrollBehavior as TopAppBarScrollBehavior,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The search screen's content: the query field. */
class p_2(
    private val showSearchDialog: MutableState<Any?>,
    private val searchQuery: MutableState<Any?>,
    private val selectedTab: MutableState<Any?>,
    private val index: Int,
) : (Composer, Int) -> Unit {
    /**
     * This follows the same pattern as k, and only searchQuery is read. Its value must be a String
     * or the cast throws. Each edit writes the new text back into searchQuery, and the field shows
     * that value when it recomposes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            OutlinedTextField(searchQuery.value as String, { searchQuery.value = it }, Modifier.fillMaxWidth())
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** SearchScreen's restart block. */
class h_2(private val navController: A3.u_2, private val changed: Int, private val index: Int) : (Composer, Int) -> Unit {
    /**
     * Re-runs SearchScreen with the same navController. The changed flags saved at construction
     * get their lowest bit set and are passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) = app.user.SearchScreen(navController, composer, updateChangedFlags(changed or 1))
}
