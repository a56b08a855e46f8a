// A shrunk name that merges several roles (not Glide): an error helper, an icon, and the log-in route's screen.
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.LoginScreen
import app.login.LoginViewModel
import runtime.ComposeSupport.compose

object d_2 {
    /** Fails with IllegalStateException([message]). */
    @JvmStatic
    fun Y(message: String): Nothing = throw IllegalStateException(message)

    /** Icons.AutoMirrored.Filled.Send: the icon of ComposableContentLambda's default variant (which no drawn holder reads). */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.Send

    /**
     * The log-in form (the "login" route) in compiled form: once logged in, on to onboarding or home; a second
     * factor opens its route with the ticket and methods; a forgotten password opens the reset with the email typed.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(navController: A3.u_2, composer: Composer, changed: Int) = compose(composer) {
        val login = viewModel { LoginViewModel() }
        LoginScreen(
            onLoggedIn = { navController.navigate(if (login.onboarding.value) "onboarding" else "default") },
            onMfaRequired = { ticket, types -> navController.navigate("mfa/$ticket/$types") },
            onForgotPassword = { navController.navigate("forgot?email=${android.net.Uri.encode(login.email.value)}") },
        )
    }

    /** The [column] of the content at [uri] (its display name, its MIME type), or null when the provider has none. */
    @JvmStatic
    fun O(context: android.content.Context, uri: android.net.Uri, column: String): String? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
