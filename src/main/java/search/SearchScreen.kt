package search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import runtime.ComposeSupport.compose

/** The search screen's parts in compiled form, restarted by app/friends/ScreenContentLambda.kt kind 0. */
object SearchScreen {
    /** Its top bar: the title and, with [useDrawer], the drawer button ([onDrawerClicked]). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    fun topNavBar(navController: NavHostController, useDrawer: Boolean, onDrawerClicked: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) {
            TopAppBar(
                title = { Text(stringResource(chat.revolt.R.string.messaging_search)) },
                navigationIcon = { if (useDrawer) IconButton(onDrawerClicked) { Icon(Icons.Filled.Menu, null) } },
            )
        }
}
