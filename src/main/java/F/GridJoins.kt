// Joins the shrunk F names onto Compose's lazy grid: y_2 = LazyGridItemSpanScope, b_2 = GridItemSpan from its
// packed value (the span as a Long, as GridItemSpan(currentLineSpan) packs it).
package F

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

typealias y_2 = LazyGridItemSpanScope

fun b_2(packedValue: Long): GridItemSpan = GridItemSpan(packedValue.toInt())

/**
 * LazyGridScope (sealed, so held) as the compiled grid builders take it, with their item calls in $default form: a(count, span,
 * itemContent) items and b(key, span, content) item; the contents are composable lambdas of the item scope (and the
 * index), the spans functions of the span scope (and the index).
 */
@Suppress("UNCHECKED_CAST")
class LazyGridScope(val scope: androidx.compose.foundation.lazy.grid.LazyGridScope) {
    companion object {
        @JvmStatic
        fun a(scope: LazyGridScope, count: Int, span: Function2<*, *, *>, itemContent: Any) =
            scope.scope.items(count, span = span as LazyGridItemSpanScope.(Int) -> GridItemSpan) {
                E.invokeComposable(itemContent, androidx.compose.runtime.currentComposer, this, it)
            }

        @JvmStatic
        fun b(scope: LazyGridScope, key: Any?, span: Function1<*, *>, content: Any) =
            scope.scope.item(key, span as LazyGridItemSpanScope.() -> GridItemSpan) {
                E.invokeComposable(content, androidx.compose.runtime.currentComposer, this)
            }
    }
}
