/*
 * Walks the link items of [config]. Each item labelled "external" gets an `OpenCustomTabAction`
 * and a remembered `LinkLabelLambda`, both passed to `T.n`. After the loop, one more `T.n` call
 * gets [onClick] and the shared trailing content. Replace groups around the loop and each
 * iteration keep slot positions aligned as the list length changes.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.material3.T
import androidx.compose.runtime.Composer
import app.dispatch.PageConfig
import app.ui.lambdas.ComposableLambdas
import app.ui.links.LinkLabelLambda

/**
 * A button for every link whose label is "external", opening its URL in a custom tab, followed by a
 * button that runs [onClick].
 */
class ExternalLinksContent(
    val config: PageConfig,
    val onClick: () -> Unit,
    val toolbarColor: Long,
    val context: Context
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1829114489)
            // A null links object or null items list gives an empty loop, so only the trailing
            // call runs.
            for (info in config.links?.items ?: emptyList()) {
                composer.startReplaceGroup(1829115467)
                // The match is exact and case-sensitive; other items still open and close an empty
                // group.
                if (info.label == "external") {
                    T.n(
                        OpenCustomTabAction(toolbarColor, context, info), null, false, null, null, null, null, null,
                        null, ComposableLambdas.remember(1284298640, LinkLabelLambda(info, 1), composer), composer,
                        805306368, 510
                    )
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            val content = ComposableSingletons2.trailingButtonContent
            T.n(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
        }
    }
}
