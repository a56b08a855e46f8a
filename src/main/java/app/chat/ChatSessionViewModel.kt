package app.chat

import androidx.lifecycle.ViewModel
import api.HttpApi
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The signed-in session's screen state; its scope runs the session's requests. */
class ChatSessionViewModel : ViewModel()

/** Joins the server an invite [code] leads to; a refused invite throws with the server's message. */
class InviteCoroutine(
    private val code: String,
    @Suppress("unused") private val viewModel: ChatSessionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = HttpApi.client.post(HttpApi.buildUrl("/invites/$code"))
        if (!response.status.isSuccess()) error(HttpApi.errorMessage(response.bodyAsText(), response.status))
    }
}
