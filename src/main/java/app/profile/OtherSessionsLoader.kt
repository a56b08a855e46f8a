/*
 * Sends a revoke request to the all-sessions endpoint with revoke_self set to false, then refills
 * the view model's sessions list.
 */
package app.profile

import android.support.v4.media.session.b_2
import http.RequestCall
import kotlinx.coroutines.CoroutineScope
import network.Api
import util.StringBuilders
import verbs.RequestMethods

class OtherSessionsLoader(
    private val viewModel: SessionListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ends every session except this one, then reloads the list.
        val client = Api.client
        val request = StringBuilders.requestBuilder(Api.url("/auth/session/all"))
        b_2.F(request, "revoke_self", false)
        request.setMethod(RequestMethods.revoke)
        RequestCall(request, client).execute()
        // The list is cleared and refilled in place, so anything holding this same list object
        // sees the new contents.
        viewModel.sessions.apply {
            clear()
            addAll(b_2.q())
        }
    }
}
