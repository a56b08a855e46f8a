package profile

import androidx.compose.runtime.Composer
import app.home.HomeDestination
import runtime.ComposeSupport.compose
import sidebar.RailButton
import state.AppState
import v4.User

/**
 * The rail's header (kind 2), in compiled form: the signed-in user's avatar (their name's initial); a click opens
 * home, a long press runs [onLongPressAvatar].
 */
class SelfItemContent(val kind: Int, val onLongPressAvatar: Function0<Any?>, val onDestinationChanged: (Any?) -> Any?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        val self = AppState.selfId?.let { AppState.users[it] }
        RailButton(self?.let { User.displayName(it) } ?: "?", null, false, false, { onDestinationChanged(HomeDestination) }, { onLongPressAvatar() })
    }
}
