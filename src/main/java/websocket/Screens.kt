// The screens of websocket/WebSocketUtilsKt.kt under their file's facade name, in compiled form, as the route table calls them.
package websocket

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import runtime.ComposeSupport.compose

object WebSocketUtilsKt {
    @Suppress("UNUSED_PARAMETER")
    fun TopBar(navController: AppNavigator, composer: Composer, changed: Int) = compose(composer) { websocket.TopBar(navController) }

    @Suppress("UNUSED_PARAMETER")
    fun NavigationContent(navController: AppNavigator, composer: Composer, changed: Int) =
        compose(composer) { websocket.NavigationContent(navController) }
}
