package app.auth

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import api.HttpApi
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The second-factor view model under this package's name. */
typealias TwoFactorViewModel = app.ui.screens.MfaViewModel

/** The email a forgotten password is reset for. */
class EmailViewModel : ViewModel() {
    val email = mutableStateOf("")

    /** Asks the server to reset the password of [email]; answers null when it accepted, else its message. */
    suspend fun sendReset(): String? {
        val response = HttpApi.client.post(HttpApi.buildUrl("/auth/forgot")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("email", email.value) }.toString())
        }
        if (response.status.isSuccess()) return null
        return HttpApi.errorMessage(response.bodyAsText(), response.status)
    }
}
