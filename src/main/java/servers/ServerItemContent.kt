package servers

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.ComposeSupport.compose
import sidebar.RailButton
import state.AppState

/**
 * A server of the rail (kind 2), in compiled form: item [index] of [serverList] (server ids), its name's initial
 * standing for its icon, marked when it is [selectedServerId] and dotted when one of its channels is unread. A click
 * hands its id to [navigateToServer].
 */
@Suppress("UNUSED_PARAMETER")
class ServerItemContent(
    val serverList: List<*>,
    val selectedServerId: String?,
    val scope: CoroutineScope,
    val navigateToServer: (Any?) -> Any?,
    scaffoldState: DrawerState?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        val id = serverList[index as Int] as String
        val server = AppState.servers[id]
        val unread = server?.channelIds.orEmpty().any { channelId -> AppState.channels[channelId]?.let(AppState.readState::isUnread) == true }
        RailButton(server?.name ?: id, null, id == selectedServerId, unread, { scope.launch { navigateToServer(id) } })
    }
}
