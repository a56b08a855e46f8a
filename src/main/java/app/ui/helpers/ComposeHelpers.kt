/*
 * Runs composables for callers that pass an explicit Composer and changed flags.
 * renderNoticeDialog and renderNavHost each build a composable lambda around AlertDialog or
 * NavHost, cast it to its (Composer, Int) form and call it with the caller's composer. The content
 * therefore joins the caller's composition rather than starting a group of its own. openUrl does
 * not compose anything; it only starts an activity.
 */
package app.ui.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import state.Message

/**
 * The receiver-and-result shape NavHost takes each transition in; renderNavHost casts its untyped
 * Function1 arguments to this shape.
 */
private typealias Transition<T> = AnimatedContentTransitionScope<NavBackStackEntry>.() -> T

object ComposeHelpers {
    /** Opens [url] in the app that views it (the browser for web links). */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // The flag lets this start from a Context that is not an Activity, which Android otherwise
        // rejects. If no app handles the intent, ActivityNotFoundException reaches the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A notice in compiled form: the message's text in a dialog whose button and dismiss request call [onDismiss]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun renderNoticeDialog(message: Message, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        // A composable lambda is a function of (Composer, Int). Invoking it with changed 0 passes
        // no stability information, so its body is not skipped on that basis.
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
                text = { Text(message.content) },
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * NavHost in compiled form: the graph that [builder] builds, starting at [startDestination], with the given
     * transitions. A null modifier or alignment keeps NavHost's default for it.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun renderNavHost(
        navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?, route: String?,
        enterTransition: Function1<*, *>, exitTransition: Function1<*, *>, popEnterTransition: Function1<*, *>,
        popExitTransition: Function1<*, *>, sizeTransform: Function1<*, *>?, builder: Function1<NavGraphBuilder, Unit>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // The changed, changed1 and defaults arguments are not read here. Only a null modifier or
        // a null alignment selects NavHost's default.
        val content: @Composable () -> Unit = {
            NavHost(
                navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route,
                enterTransition as Transition<EnterTransition>, exitTransition as Transition<ExitTransition>,
                popEnterTransition as Transition<EnterTransition>, popExitTransition as Transition<ExitTransition>, sizeTransform as Transition<SizeTransform?>?, builder,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
