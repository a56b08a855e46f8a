// The report request, what the report dialogs' joins call, and the dialog's status.
package app.report

import androidx.compose.runtime.MutableState
import api.HttpApi
import app.model.ReportType
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import state.AppState

/** Where a report dialog is: the form, the report sent (Done), or refused by the server (Error). */
enum class PickerMode { Form, Done, Error }

/**
 * Reports [contentId] (a message, a server or else a user, as the store knows it) for [reason] with [context];
 * a refusal throws with the server's message.
 */
suspend fun reportContent(contentId: String, reason: ReportType, context: String) {
    val kind = when (contentId) {
        in AppState.messages -> "Message"
        in AppState.servers -> "Server"
        else -> "User"
    }
    val response = HttpApi.client.post(HttpApi.buildUrl("/safety/report")) {
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject {
            putJsonObject("content") { put("type", kind); put("id", contentId); put("report_reason", reason.name) }
            put("additional_context", context)
        })
    }
    if (!response.status.isSuccess()) throw Error(HttpApi.errorMessage(response.bodyAsText(), response.status))
}

/** The untyped state's value, as the report jobs read and write it. */
internal fun MutableState<Any?>.getValue(): Any? = value

internal fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}
