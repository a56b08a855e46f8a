// A shrunk name that merges several roles (not Glide): an error helper, an icon, and the log-in route's screen.
package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.LoginScreen
import app.login.LoginViewModel
import runtime.ComposeSupport.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object d_2 {
    /** A packed offset times a packed ScaleFactor. */
    @JvmStatic
    fun a0(offset: Long, scale: Long): Long = J0.scaleFactorOf(scale).let {
        androidx.compose.ui.geometry.Offset(androidx.compose.ui.geometry.Offset(offset).x * it.scaleX, androidx.compose.ui.geometry.Offset(offset).y * it.scaleY).packedValue
    }

    /** A packed offset divided by a packed ScaleFactor. */
    @JvmStatic
    fun t(offset: Long, scale: Long): Long = J0.scaleFactorOf(scale).let {
        androidx.compose.ui.geometry.Offset(androidx.compose.ui.geometry.Offset(offset).x / it.scaleX, androidx.compose.ui.geometry.Offset(offset).y / it.scaleY).packedValue
    }

    /** The larger of a packed ScaleFactor's two scales. */
    @JvmStatic
    fun E(scale: Long): Float = J0.scaleFactorOf(scale).let { maxOf(it.scaleX, it.scaleY) }

    /** rememberSaveable(inputs, saver, init) in compiled form (no key). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun T(inputs: Array<Any?>, saver: androidx.compose.runtime.saveable.Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        val content: @androidx.compose.runtime.Composable () -> Any? = {
            androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver as androidx.compose.runtime.saveable.Saver<Any, Any>, init = init as () -> Any)
        }
        return (content as (Composer, Int) -> Any?)(composer, 0)
    }

    /** Fails with IllegalStateException([message]). */
    @JvmStatic
    fun Y(message: String): Nothing = throw IllegalStateException(message)

    /** Icons.AutoMirrored.Filled.Send: the icon of ComposableContentLambda's default variant (which no drawn holder reads). */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.Send

    /**
     * The log-in form (the "login" route) in compiled form: once logged in, on to onboarding, or home in place of the
     * sign-in pages; a second factor opens its route with the ticket and methods; a forgotten password opens the reset
     * with the email typed.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(navController: A3.u_2, composer: Composer, changed: Int) = compose(composer) {
        val login = viewModel { LoginViewModel() }
        LoginScreen(
            onLoggedIn = {
                if (login.onboarding.value) navController.navigate("onboarding")
                else navController.navigate("default") { popUpTo("default") { inclusive = true } }
            },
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

    /** composable(route, arguments, …, content) on a nav graph's builder, in compiled form (the default transitions kept). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun m(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, defaults: Int) =
        builder.composable(route, arguments ?: emptyList()) { entry ->
            // A composable lambda is a Function2 first, so Kotlin's function-type cast refuses it as a Function4.
            if (content is ComposableLambda) content(this, entry, currentComposer, 0)
            else (content as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit)(this, entry, currentComposer, 0)
        }

    /**
     * The output stream on [file] (Sentry's file-stream factory): [stream] itself, for its caller to write and close.
     * A card image rendered for the file is written into it first, and then it is closed.
     */
    @JvmStatic
    fun n(stream: java.io.FileOutputStream, file: java.io.File): java.io.FileOutputStream {
        val card = app.labs.CardGraphicsLoader.rendered.remove(file) ?: return stream
        stream.use { it.write(card) }
        return stream
    }

    /**
     * A user's row in compiled form (the friend picker's): [user]'s avatar (their initial) and name, then [trailing];
     * [modifier] (the row's taps) goes on the whole row.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
        member: Any?, user: v4.User, serverId: String?, userId: String, modifier: androidx.compose.ui.Modifier,
        trailing: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        androidx.compose.foundation.layout.Row(modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            val name = v4.User.displayName(user) ?: userId
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.padding(16.dp, 8.dp).size(40.dp)
                    .background(androidx.compose.material3.MaterialTheme.colorScheme.primary, androidx.compose.foundation.shape.CircleShape),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) { androidx.compose.material3.Text(name.take(1).uppercase(), color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary) }
            androidx.compose.material3.Text(name, androidx.compose.ui.Modifier.weight(1f))
            (trailing as (@androidx.compose.runtime.Composable () -> Unit)?)?.invoke()
        }
    }
}
