/*
 * Puts the toolbar color extra in a Bundle and gives it to a `CustomTabBuilder` with URL-bar
 * hiding enabled. It then builds the result and, if the action has a URL, parses it and calls `a`
 * with the context and Uri.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.browser.CustomTabBuilder
import app.dispatch.LabelInfo

/**
 * Opens the action's URL in a custom tab whose toolbar uses [toolbarColor] at full opacity.
 */
class OpenCustomTabAction(
    val toolbarColor: Long,
    val context: Context,
    val action: LabelInfo
) : () -> Unit {
    override operator fun invoke() {
        val extras = Bundle().apply {
            putInt("android.support.customtabs.extra.TOOLBAR_COLOR",
                Color(toolbarColor.toULong()).toArgb() or 0xFF000000.toInt())
        }
        val intent = CustomTabBuilder().apply {
            enableUrlBarHiding()
            this.extras = extras
        }.build()
        // A null url skips opening entirely.
        action.url?.let { url -> Uri.parse(url)?.let { uri -> intent.a(context, uri) } }
    }
}
