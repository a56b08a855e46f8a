package statusdialog

import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import api.HttpApi
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The status dialog's save button: an unchanged text just closes the dialog; otherwise the text is saved to
 * the own user's status (PATCH /users/@me) while busy, and the dialog closes, or shows the server's message.
 */
class ConfirmButtonLambda(
    val busyState: MutableState<Any?>, val fieldState: TextFieldState, val context: Context, val initialStatus: String,
    val onDismiss: () -> Unit, val selfUser: app.channel.ChannelInfo, val scope: CoroutineScope, val errorState: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton(onClick = ::save, enabled = busyState.value != true) { Text(stringResource(android.R.string.ok)) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun save() {
        val text = fieldState.text.toString()
        if (text == initialStatus) return onDismiss()
        scope.launch {
            busyState.value = true
            try {
                val response = HttpApi.client.patch(HttpApi.buildUrl("/users/@me")) {
                    contentType(ContentType.Application.Json)
                    setBody(buildJsonObject { putJsonObject("status") { put("text", text) } }.toString())
                }
                if (response.status.isSuccess()) onDismiss()
                else errorState.value = Json.parseToJsonElement(response.bodyAsText()).jsonObject["message"]?.jsonPrimitive?.content
            } catch (e: Exception) {
                errorState.value = e.message
            } finally {
                busyState.value = false
            }
        }
    }
}
