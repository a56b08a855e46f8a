/*
 * Does one of two jobs depending on kind. With 0 it lays out the sessions screen in a ListScope: a
 * this-device header, the current session's card or a placeholder, an other-sessions header, a
 * log-out-others entry and one entry per element of sessions. With any other kind it treats the
 * input as a SelectableItem and revokes that session.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import layout.ComposableLambda
import app.chat2.FunctionPredicate
import components.SessionCard
import http.RequestCall
import kotlinx.coroutines.launch
import layout.ListScope
import layout.header
import layout.item
import layout.items
import model.SelectableItem
import network.Api
import query.QueryMapper
import ui.SessionItems
import util.StringBuilders
import verbs.RequestMethods

class SessionListBuilder(
    private val viewModel: SessionListViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> (input as ListScope).apply {
                header("thisDevice", ComposableSingletons.thisDeviceHeader)
                val currentSession = viewModel.currentSession.value
                if (currentSession != null) {
                    item(currentSession.id, ComposableLambda(-1219327249, SessionCard(currentSession, 7), true))
                } else {
                    item("noCurrentSession", ComposableSingletons.noCurrentSession)
                }
                header("otherSessions", ComposableSingletons.otherSessionsHeader)
                item("logoutOtherSessions", ComposableLambda(642182788, SessionListContent(viewModel, 0), true))
                // Only the count is passed here, so the number of entries follows sessions.size at
                // the moment this builder runs.
                items(viewModel.sessions.size, null, ComposableLambda(-1869005861, SessionItems(viewModel, 4), true))
            }
            else -> {
                val id = (input as SelectableItem).id
                // The item is removed from sessions only after execute returns, so a request that
                // throws leaves it in the list.
                viewModel.viewModelScope.launch {
                    val client = Api.client
                    val request = StringBuilders.requestBuilder(Api.url("/auth/session/$id"))
                    request.setMethod(RequestMethods.revoke)
                    RequestCall(request, client).execute()
                    viewModel.sessions.removeIf(
                        FunctionPredicate(1, QueryMapper(id, 7))
                    )
                }
            }
        }
    }
}
