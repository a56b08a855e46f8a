/*
 * Handles a value handed back from the profile screen, choosing the branch by uploadType. With 0
 * it replaces the profile text. With 1 it treats the input as an avatar Uri, and with any other
 * value as a background Uri. Each image branch stores the Uri as a string on the view model, reads
 * it back, copies the content into the app cache and checks its content type. It then either sets
 * a WebP error text or passes an upload coroutine to O_2.n with the view model scope.
 */
package app.profile

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import u9.O_2
import v4.Profile
import java.io.File
import java.io.FileOutputStream
import kotlin.text.contains as y

/**
 * Callback for the profile screen: 0 updates the edited profile text,
 * 1 takes a picked avatar image, anything else a picked background image.
 */
class ProfileUpdateAction(val viewModel: ProfileViewModel, val uploadType: Int) : (Any?) -> Any? {

    /**
     * File.name keeps only the last part of segment, so "a/b.jpg" gives "b.jpg". A null, empty,
     * "." or ".." name falls back, so the file always sits directly inside dir.
     */
    private fun cacheFile(dir: File, segment: String?, fallback: String): File {
        val name = segment?.let { File(it).name }
        return File(dir, if (name.isNullOrEmpty() || name == "." || name == "..") fallback else name)
    }

    override fun invoke(input: Any?): Any? {
        if (uploadType != 0) {
            if (uploadType != 1) {
                // Input that is not a Uri, including null, makes this cast throw.
                val uri = input as Uri
                viewModel.backgroundUri.value = uri.toString()
                viewModel.setErrorText(null)
                val backgroundState = viewModel.backgroundUri
                val current = backgroundState.value
                // The state may hold a Uri or a String, and a String is parsed back into a Uri.
                // Any other value returns Unit before anything is copied.
                val profileURI: Uri = if (current is Uri) {
                    backgroundState.value as Uri
                } else {
                    if (current !is String) {
                        return Unit
                    }
                    Uri.parse(backgroundState.value as String)
                }

                val context = viewModel.appContext
                val file = cacheFile(context.cacheDir, profileURI.lastPathSegment, "background")
                // Copy the picked image into the cache so it can be uploaded as a file
                d_2.n(FileOutputStream(file), file).use { output ->
                    context.contentResolver.openInputStream(profileURI)?.use { stream ->
                        stream.copyTo(output)
                    }
                }
                // The resolver may report no type. A null type skips the WebP check, so the upload
                // still starts.
                val contentType = context.contentResolver.getType(profileURI)
                // A type such as "image/webp" contains "webp" and only sets the error. The copied
                // file stays in the cache.
                if (contentType != null && contentType.y("webp")) {
                    viewModel.setErrorText("WebP is not supported")
                } else {
                    // The upload gets both the cached copy and the original Uri, plus the possibly
                    // null type.
                    O_2.n(viewModel.viewModelScope, null, null, BackgroundUploadCoroutine(file, profileURI, contentType, viewModel, null), 3)
                }
            } else {
                // Same steps as the background branch, with the avatar state and the fallback name
                // "avatar".
                val uri = input as Uri
                viewModel.avatarUri.value = uri.toString()
                viewModel.setErrorText(null)
                val avatarState = viewModel.avatarUri
                val current = avatarState.value
                val avatarURI: Uri = if (current is Uri) {
                    avatarState.value as Uri
                } else {
                    if (current !is String) {
                        return Unit
                    }
                    Uri.parse(avatarState.value as String)
                }

                val context = viewModel.appContext
                val file = cacheFile(context.cacheDir, avatarURI.lastPathSegment, "avatar")
                // Copy the picked image into the cache so it can be uploaded as a file
                d_2.n(FileOutputStream(file), file).use { output ->
                    context.contentResolver.openInputStream(avatarURI)?.use { stream ->
                        stream.copyTo(output)
                    }
                }
                val contentType = context.contentResolver.getType(avatarURI)
                if (contentType != null && contentType.y("webp")) {
                    viewModel.setErrorText("WebP is not supported")
                } else {
                    O_2.n(viewModel.viewModelScope, null, null, AvatarUploadCoroutine(file, avatarURI, contentType, viewModel, null), 3)
                }
            }
        } else {
            // With no current profile the edit is dropped. Otherwise the text is replaced and the
            // existing details are kept.
            val value = input as String
            val profile = viewModel.profile.value as Profile?
            if (profile != null) {
                viewModel.profile.value = Profile(value, profile.details)
            }
        }
        return Unit
    }
}
