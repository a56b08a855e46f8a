package app.friends2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.composer.LambdaDispatcher
import app.lambdas.AppNavigator
import runtime.ComposeSupport.compose

/**
 * The new group screen: its title, the back button (ReceiverCallback) and the button that creates the group of the
 * friends picked (LambdaDispatcher case 28, which opens it); the friends are filtered once it opens
 * (RefreshFriendsLambda). Its body (SearchScreenContent): the group's name, the search field over the friends and
 * the friends found, each picked or dropped by a tap (ChannelListItemRenderer2 kind 2), up to the limit.
 */
@Composable
private fun NewGroupScreen(navController: AppNavigator, viewModel: FriendsViewModel) {
    LaunchedEffect(viewModel) { RefreshFriendsLambda(viewModel)(this) }
    Scaffold(topBar = {
        TopAppBar(
            title = { ContentLambda.firstContent() },
            navigationIcon = { IconButton(ReceiverCallback(navController)) { ContentLambda.secondContent() } },
            actions = { IconButton({ LambdaDispatcher(28, viewModel, navController)() }) { ContentLambda.thirdContent() } },
        )
    }) { padding -> SearchScreenContent(viewModel, 0).Results(padding) }
}

/** The new group screen of the route table, in compiled form. */
object ChannelSettingsScreen {
    fun Screen(navController: AppNavigator, viewModel: FriendsViewModel?, composer: Composer, changed: Int) =
        compose(composer) { NewGroupScreen(navController, viewModel ?: viewModel { FriendsViewModel() }) }
}
