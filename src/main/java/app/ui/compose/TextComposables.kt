// The link text in compiled form, restarted by LinkTextLambda.
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.LinkTextContent
import runtime.ComposeSupport.compose

object TextComposables {
    /** [text] as a link that opens [url]; [defaults] bit 2 leaves [modifier] at its default. */
    fun LinkText(text: String, url: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(1650893442)
        val m = if (defaults and 4 != 0) Modifier else modifier
        compose(c) { LinkTextContent(text, url, m) }
        c.endRestartGroup()?.updateScope(LinkTextLambda(text, url, m, changed, defaults))
    }
}
