package app.profile

import android.content.Context
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.HttpApi
import chat.revolt.RevoltApplication
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import state.AppState
import v4.Profile
import v4.User
import v4.UserProfile
import java.io.File
import java.time.temporal.Temporal

/**
 * The profile form's state (ViewModelScreen in app/chat/reactions/ReactionsKt.kt, FormContentLambda): the signed-in
 * user's display name ([Profile.name]) and profile ([Profile.details]) as loaded ([savedProfile]) and as edited
 * ([profile]), the two dates the form picks, the upload's progress and the messages of what was refused.
 */
class ProfileViewModel : ViewModel() {
    val appContext: Context get() = RevoltApplication.instance
    val isLoading = mutableStateOf(true)
    val profile = mutableStateOf<Profile?>(null)
    val savedProfile = mutableStateOf<Profile?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    val nameError = mutableStateOf<String?>(null)
    val startDate = mutableStateOf<Temporal?>(null)
    val endDate = mutableStateOf<Temporal?>(null)
    val progress = mutableFloatStateOf(0f)

    /** The picked avatar and background, as their URI's text. */
    val avatarUri = mutableStateOf<Any?>(null)
    val backgroundUri = mutableStateOf<Any?>(null)

    init {
        viewModelScope.launch { load() }
    }

    fun setErrorText(text: String?) {
        errorMessage.value = text
    }

    private suspend fun load() {
        try {
            val self = HttpApi.json.decodeFromString(User.serializer(), HttpApi.client.get(HttpApi.buildUrl("/users/@me")).bodyAsText())
            val details = HttpApi.json.decodeFromString(
                UserProfile.serializer(), HttpApi.client.get(HttpApi.buildUrl("/users/${self.id}/profile")).bodyAsText(),
            )
            AppState.users[self.id!!] = AppState.users[self.id]?.mergeWith(self) ?: self
            savedProfile.value = Profile(self.displayName, details)
            profile.value = savedProfile.value
        } catch (e: Exception) {
            setErrorText(e.message ?: e.toString())
        } finally {
            isLoading.value = false
        }
    }

    /** Saves the edited display name; the server's message for a name it refuses shows under the field. */
    fun save() {
        val edited = profile.value ?: return
        nameError.value = null
        viewModelScope.launch {
            val response = patchSelf { put("displayName", edited.name ?: "") } ?: return@launch
            if (response.status.isSuccess()) savedProfile.value = edited
            else nameError.value = messageOf(response)
        }
    }

    /** PATCH /users/@me with [body]; the user it answers goes to the store. Null when it could not be sent. */
    internal suspend fun patchSelf(body: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): HttpResponse? = try {
        val response = HttpApi.client.patch(HttpApi.buildUrl("/users/@me")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject(body).toString())
        }
        if (response.status.isSuccess()) {
            val self = HttpApi.json.decodeFromString(User.serializer(), response.bodyAsText())
            AppState.users[self.id!!] = AppState.users[self.id]?.mergeWith(self) ?: self
        }
        response
    } catch (e: Exception) {
        setErrorText(e.message ?: e.toString())
        null
    }

    internal suspend fun messageOf(response: HttpResponse): String? =
        runCatching { (HttpApi.json.parseToJsonElement(response.bodyAsText()) as JsonObject)["message"]?.jsonPrimitive?.content }
            .getOrNull() ?: response.status.description

    /**
     * Uploads [file] (picked as [uri], of [contentType]) and makes it the user's avatar, or with [avatar] false the
     * profile's background; the progress bar shows while it runs, and what the server refuses shows as the error.
     */
    internal suspend fun upload(file: File, uri: Uri, contentType: String?, avatar: Boolean) {
        progress.floatValue = 0.5f
        try {
            val response = HttpApi.client.submitFormWithBinaryData(HttpApi.buildUrl("/attachments"), formData {
                append("file", file.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, contentType ?: "application/octet-stream")
                    append(HttpHeaders.ContentDisposition, "filename=\"${uri.lastPathSegment ?: file.name}\"")
                })
            })
            if (!response.status.isSuccess()) return setErrorText(messageOf(response))
            val id = HttpApi.json.parseToJsonElement(response.bodyAsText()).jsonObject["id"]!!.jsonPrimitive.content
            val saved = patchSelf { if (avatar) put("avatar", id) else putJsonObject("profile") { put("background", id) } } ?: return
            if (!saved.status.isSuccess()) return setErrorText(messageOf(saved))
            if (!avatar) {
                val details = (savedProfile.value?.details ?: UserProfile()).copy(background = id)
                savedProfile.value = savedProfile.value?.copy(details = details)
                profile.value = profile.value?.copy(details = details)
            }
        } catch (e: Exception) {
            setErrorText(e.message ?: e.toString())
        } finally {
            progress.floatValue = 0f
        }
    }
}

/**
 * The form's actions in compiled form: 0 saves, 1 gives the upload's progress, 2 and 3 open the start and end date.
 * The progress bar takes it as a Float answer, the buttons as a Unit one.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModelAction(viewModel: ProfileViewModel, kind: Int): () -> T = {
    when (kind) {
        0 -> viewModel.save()
        1 -> viewModel.progress.floatValue
        // A date field taken up again clears what was refused before.
        else -> viewModel.setErrorText(null)
    } as T
}

/** The form's edits in compiled form: 0 the display name, 1 the start date, 2 the end date. */
class ViewModelUpdate(private val viewModel: ProfileViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.nameError.value = null
                ProfileUpdateAction(viewModel, 0)(value)
            }
            1 -> viewModel.startDate.value = value as Temporal?
            else -> viewModel.endDate.value = value as Temporal?
        }
    }
}

/** The upload of a picked avatar (ProfileUpdateAction kind 1), in compiled form. */
@Suppress("UNUSED_PARAMETER")
class AvatarUploadCoroutine(
    private val file: File, private val uri: Uri, private val contentType: String?, private val viewModel: ProfileViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.upload(file, uri, contentType, true)
}

/** The upload of a picked background (ProfileUpdateAction's other kind), in compiled form. */
@Suppress("UNUSED_PARAMETER")
class BackgroundUploadCoroutine(
    private val file: File, private val uri: Uri, private val contentType: String?, private val viewModel: ProfileViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.upload(file, uri, contentType, false)
}

/** The form's fixed slots: the name field's label and the save button's text. */
object ProfileComposables {
    val textFieldLabel: @Composable () -> Unit = { Text(androidx.compose.ui.res.stringResource(chat.revolt.R.string.display_name)) }
    val buttonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { Text(androidx.compose.ui.res.stringResource(chat.revolt.R.string.save)) }
}
