// Compose's lazy list scope under the names the sessions list fills it by: a header, an item, a run of items,
// each with a composable lambda made as the compiled code makes one.
package layout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda as RuntimeLambda

typealias ListScope = LazyListScope

/** composableLambdaInstance(key, tracked, block): a composable lambda made outside a composition. */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): Any = composableLambdaInstance(key, tracked, block)

/** [content] (a composable lambda, or a composable item lambda) invoked with the item scope and [more]. */
private fun runContent(content: Any, scope: Any?, more: Any?, composer: androidx.compose.runtime.Composer) {
    @Suppress("UNCHECKED_CAST")
    if (content is RuntimeLambda) {
        if (more == null) content.invoke(scope, composer, 0) else content.invoke(scope, more, composer, 0)
    } else if (more == null) {
        (content as (Any?, androidx.compose.runtime.Composer, Int) -> Unit)(scope, composer, 0)
    } else {
        (content as (Any?, Any?, androidx.compose.runtime.Composer, Int) -> Unit)(scope, more, composer, 0)
    }
}

fun LazyListScope.header(key: Any?, content: Any) = item(key) { runContent(content, this, null, currentComposer) }

fun LazyListScope.item(key: Any?, content: Any) = item(key) { runContent(content, this, null, currentComposer) }

fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, content: Any) =
    items(count, key) { index -> runContent(content, this, index, currentComposer) }
