/*
 * Opens url through an intent built by TabIntentBuilder when invoked, with kind choosing the
 * variant. Kind 0 builds a default intent, while every other kind first calls setShowTitle and
 * reports a launch failure through ContextMessages.show instead of letting it escape.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import browser.TabIntentBuilder
import util.ContextMessages

class OpenUrlAction(
    val kind: Int,
    val context: Context,
    val url: String
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // There is no try here, so an exception from launchUrl reaches whoever invoked this
            // action.
            0 -> {
                val customTabsIntent = TabIntentBuilder().build()
                customTabsIntent.launchUrl(context, Uri.parse(url))
            }
            // Kind 1 and the else branch run the same steps; any Exception from launchUrl is
            // caught, and context is passed twice to ContextMessages.show together with a fixed
            // number and 0.
            1 -> {
                val builder = TabIntentBuilder()
                builder.setShowTitle()
                val customTabsIntent = builder.build()
                try {
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                } catch (e: Exception) {
                    ContextMessages.show(
                        context,
                        2131951945,
                        context,
                        0
                    )
                }
            }
            else -> {
                val builder = TabIntentBuilder()
                builder.setShowTitle()
                val customTabsIntent = builder.build()
                try {
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                } catch (e: Exception) {
                    ContextMessages.show(
                        context,
                        2131951945,
                        context,
                        0
                    )
                }
            }
        }
    }
}
