package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A lazy list item's scope. */
typealias ItemScope = LazyItemScope

/**
 * A lazy list's scope as the server rail (app/channel/ServerListContent) fills it, with LazyListScope's
 * header, items and item in compiled form: each content is a composable lambda holder, the mask leaves the
 * content type at its default.
 */
class ListScope(scope: LazyListScope) : LazyListScope by scope {
    companion object {
        fun header(scope: ListScope, key: Any?, content: ComposableLambda) =
            scope.stickyHeader(key) { content(this, currentComposer, 0) }

        @Suppress("UNUSED_PARAMETER")
        fun items(scope: ListScope, count: Int, key: ((Int) -> Any)?, content: ComposableLambda, mask: Int) =
            scope.items(count, key) { index -> content(this, index, currentComposer, 0) }

        @Suppress("UNUSED_PARAMETER")
        fun item(scope: ListScope, key: Any?, content: ComposableLambda, mask: Int) =
            scope.item(key) { content(this, currentComposer, 0) }
    }
}
