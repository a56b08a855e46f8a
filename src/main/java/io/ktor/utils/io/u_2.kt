// Joins the shrunk Ktor name u_2 (the channel-writing coroutine builders) onto io.ktor.utils.io.
package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object u_2 {
    /** writer$default(scope, context, autoFlush, block): bit 1 of [mask] leaves the context at its default, bit 2 autoFlush (false). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun j(scope: CoroutineScope, context: CoroutineContext, block: suspend WriterScope.() -> Unit, mask: Int): WriterJob =
        scope.writer(if (mask and 1 != 0) EmptyCoroutineContext else context, false, block)
}
