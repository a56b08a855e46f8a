package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import api.HttpApi
import app.components.InputField
import app.storage.PresetHeadersUpdater
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The navigation controller the screens are handed. */
typealias AppNavigator = NavController

/** Leaves the current screen for the one below it. */
fun AppNavigator.back(): Boolean = popBackStack()

/** The app store under this package's name. */
typealias AppState = state.AppState

/**
 * The second step of a log-in: the codes typed, the server's error, and whether the log-in is done.
 * Also reached as app.auth.TwoFactorViewModel and auth.MfaViewModel.
 */
class MfaViewModel : ViewModel() {
    val totpCode = mutableStateOf("")
    val recoveryCode = mutableStateOf("")

    /** The server's message for the last refused code, or null. */
    var error by mutableStateOf<String?>(null)
        private set

    /** True once the server accepted a code and the new session's token is stored. */
    var enabled by mutableStateOf(false)
        private set

    /** Keeps only the ASCII digits, so "12 34-56" becomes "123456". */
    fun setTotpCode(code: String) {
        totpCode.value = Regex("[^0-9]").replace(code, "")
    }

    fun setRecoveryCode(code: String) {
        recoveryCode.value = code
    }

    /** Once the log-in is done, clears the log-in screens off the back stack and opens the home route. */
    fun start(navController: AppNavigator) {
        if (!enabled) return
        navController.graph.startDestinationRoute?.let { navController.popBackStack(it, inclusive = true) }
        navController.navigate("default")
    }

    /**
     * Sends [code] for [ticket], as a TOTP code or (with [recovery]) a recovery code. The server answers a
     * new session, whose token [headers] stores under "sessionToken"; a refusal shows the server's message.
     */
    fun submit(ticket: String, code: String, recovery: Boolean, headers: PresetHeadersUpdater) {
        viewModelScope.launch {
            val response = try { HttpApi.client.post(HttpApi.buildUrl("/auth/mfa")) {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("ticket", ticket)
                    put(if (recovery) "recoveryCode" else "totpCode", code)
                }.toString())
            }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = e.message ?: e.toString()
                return@launch
            }
            val body = runCatching { HttpApi.json.parseToJsonElement(response.bodyAsText()) as JsonObject }.getOrNull()
            val token = body?.get("token")?.jsonPrimitive?.contentOrNull
            if (response.status.isSuccess() && token != null) {
                headers.write("sessionToken", token)
                HttpApi.sessionToken = token
                body["_id"]?.jsonPrimitive?.contentOrNull?.let { headers.write("sessionId", it) }
                error = null
                enabled = true
            } else {
                error = body?.get("message")?.jsonPrimitive?.contentOrNull ?: response.status.description
            }
        }
    }
}

/** One way to pass the second step: a [title], an optional [icon], and the entry below them. */
@Composable
fun MfaMethodCard(title: @Composable () -> Unit, icon: (@Composable () -> Unit)?, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row {
                if (icon != null) {
                    icon()
                    Spacer(Modifier.width(8.dp))
                }
                androidx.compose.runtime.CompositionLocalProvider(
                    androidx.compose.material3.LocalTextStyle provides MaterialTheme.typography.titleMedium,
                    content = title
                )
            }
            Spacer(Modifier.height(8.dp))
            content()
        }
    }
}

/** The code from an authenticator app, sent for [mfaTicket]. */
@Composable
fun TotpEntry(viewModel: MfaViewModel, mfaTicket: String) =
    CodeEntry(viewModel, mfaTicket, viewModel.totpCode.value, app.compose.MultiDispatchFunction(viewModel, 17), recovery = false, tag = "totp")

/** One of the account's recovery codes, sent for [mfaTicket]. */
@Composable
fun RecoveryCodeEntry(viewModel: MfaViewModel, mfaTicket: String) =
    CodeEntry(viewModel, mfaTicket, viewModel.recoveryCode.value, app.compose.MultiDispatchFunction(viewModel, 18), recovery = true, tag = "recovery")

@Composable
private fun CodeEntry(
    viewModel: MfaViewModel, mfaTicket: String, code: String, onChange: (String) -> Any?, recovery: Boolean, tag: String,
) {
    val context = LocalContext.current
    Column(Modifier.testTag("${tag}_entry")) {
        InputField(code, "Code") { onChange(it) }
        Button(
            { viewModel.submit(mfaTicket, code, recovery, PresetHeadersUpdater(context)) },
            Modifier.testTag("${tag}_submit"),
            code.isNotBlank()
        ) { Text("Verify") }
    }
}
