// Joins the shrunk E names onto Compose's lazy list: k is the list's scope as the compiled builders take it (their
// item calls in $default form, q items and p item; b its interval list), h_2 one interval of items.
package E

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

class k(scope: LazyListScope) : LazyListScope by scope {
    /** The interval list: [count] items of [interval] added as items(count, key, contentType, itemContent). */
    val b get() = this

    fun b(count: Int, interval: h_2) =
        items(count, interval.key, interval.contentType) { invokeComposable(interval.itemContent, currentComposer, this, it) }

    companion object {
        /** items(count, key, itemContent): [itemContent] is a composable lambda of the item scope and the index. */
        @JvmStatic
        fun q(scope: k, count: Int, key: ((Int) -> Any)?, itemContent: Any, defaults: Int) =
            scope.items(count, key) { invokeComposable(itemContent, currentComposer, this, it) }

        /** item(key, content): [content] is a composable lambda of the item scope. */
        @JvmStatic
        fun p(scope: k, key: Any?, content: Any, defaults: Int) =
            scope.item(key) { invokeComposable(content, currentComposer, this) }
    }
}

/** [itemContent] (a composable lambda of the item scope and the index) for each index, keyed and typed by the index. */
class h_2(val key: ((Int) -> Any)?, val contentType: (Int) -> Any?, val itemContent: Any)

/**
 * Calls the composable lambda [content] with [args], the composer and no changed flags: a compiled one (a function of
 * the arguments, the composer and the flags), or a class that implements a composable function type, through the
 * invoke that the Compose compiler gives it.
 */
fun invokeComposable(content: Any, composer: Composer, vararg args: Any?) {
    content.javaClass.methods.first { it.name == "invoke" && it.parameterCount == args.size + 2 }.invoke(content, *args, composer, 0)
}
