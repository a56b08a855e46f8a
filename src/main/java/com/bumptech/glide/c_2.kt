// A shrunk name that merges several roles (not Glide). Here: Material Components' MaterialAttributes
// (theme attribute look-ups), through the Android theme; the onboarding route's screen.
package com.bumptech.glide

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import app.messaging.onboardingScreen
import runtime.ComposeSupport.compose

object c_2 {
    /** MaterialAttributes.resolve: the theme's value for [attr], or null when the theme does not set it. */
    @JvmStatic
    fun J(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /** MaterialAttributes.resolveTypedValueOrThrow: as [J], but a missing value is an error naming [component]. */
    @JvmStatic
    fun L(attr: Int, context: Context, component: String?): TypedValue =
        J(context, attr) ?: throw IllegalArgumentException(
            "$component requires a value for the ${context.resources.getResourceName(attr)} attribute in the app theme"
        )

    /** The onboarding screen (the "onboarding" route) in compiled form: the new account picks its name. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(navController: A3.u_2, viewModel: Any?, composer: Composer, changed: Int) = compose(composer) { onboardingScreen(navController) {} }

    /** The server sheet's header: the server's name. */
    @androidx.compose.runtime.Composable
    fun j(server: model.ChannelEntry) = Text(server.name, style = MaterialTheme.typography.titleLarge)

    /** Icons.Filled.Clear: the icon of the clearing buttons. */
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Clear

    /** ExtendedFloatingActionButton(label, icon, onClick) in the given colours. */
    @androidx.compose.runtime.Composable
    fun h(
        onClick: () -> Unit, containerColor: androidx.compose.ui.graphics.Color, contentColor: androidx.compose.ui.graphics.Color,
        icon: @androidx.compose.runtime.Composable () -> Unit, label: @androidx.compose.runtime.Composable () -> Unit,
    ) = androidx.compose.material3.ExtendedFloatingActionButton(label, icon, onClick, containerColor = containerColor, contentColor = contentColor)

    /** The friends screen (app/friends/FriendsScreen.kt) in compiled form; it restarts through ScreenContentLambda kind 1. */
    @JvmStatic
    fun g(navController: androidx.navigation.NavHostController, useDrawer: Boolean, onDrawerClicked: () -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1094446411)
        compose(c) { app.friends.FriendsScreen(navController, useDrawer, onDrawerClicked) }
        c.endRestartGroup()?.updateScope(app.friends.ScreenContentLambda(navController, useDrawer, onDrawerClicked, changed, 1))
    }
}
