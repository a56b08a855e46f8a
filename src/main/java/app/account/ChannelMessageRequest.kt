/*
 * Runs onPrepare, then sends a request for one message in the settings' channel, built from
 * ApiClient's base URL and sent through its client.
 */
package app.account

import api.ApiClient
import model.Message
import util.requestBuilder

suspend fun channelMessageRequest(
    onPrepare: suspend () -> Unit,
    settings: Message,
    messageId: String,
) {
    onPrepare()

    // onPrepare has already run by this point, so with no channel id the hook fires but no request
    // is sent.
    val channelId = settings.channelId ?: return

    val client = ApiClient.client
    val endpoint = ApiClient.buildUrl("/channels/$channelId/messages/$messageId")
    a9.j_2(requestBuilder(endpoint).apply { c(d9.v_2.f) }, client).b()
}
