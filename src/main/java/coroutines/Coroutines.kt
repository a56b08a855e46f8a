// Joins the coroutines.* spellings of kotlinx.coroutines names onto the real ones.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The scope a coroutine block runs in (the receiver of launch's block). */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope

object CoroutineLauncher {
    /** withContext: runs [block] in [context] and gives its result. */
    @JvmStatic
    suspend fun <T> run(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** launch$default: bit 1 of [mask] leaves [context] at its default, bit 2 [start]. */
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )
}

object DispatcherHolder {
    /** The scope of blocking-IO copies that outlive their caller (Ktor's own stream readers use GlobalScope). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val io: kotlinx.coroutines.CoroutineScope get() = GlobalScope
}

/** launch$default, under the name the chat actions call it. */
typealias Builders = CoroutineLauncher

/** The scope the server rail launches its work in (the composition's). */
typealias AppCoroutineScope = kotlinx.coroutines.CoroutineScope
