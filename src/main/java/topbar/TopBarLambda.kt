/*
 * Draws the settings screen's large top app bar, titled with the settings string, which collapses
 * according to the scrollBehavior passed in.
 */
package topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import chat.revolt.R

/** The settings screen's collapsing top bar. */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarLambda(val scrollBehavior: i1_2, val navController: app.lambdas.AppNavigator, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The `changed` flags are not passed on; the bar is composed with the caller's composer and 0,
     * so nothing is treated as unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The bar has only a title: no navigation icon or actions are passed.
        val content: @Composable () -> Unit = { LargeTopAppBar(title = { Text(stringResource(R.string.settings)) }, scrollBehavior = scrollBehavior) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
