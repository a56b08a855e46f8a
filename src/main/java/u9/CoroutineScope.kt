// Joins the shrunk u9 names onto kotlinx.coroutines.
package u9

import kotlinx.coroutines.launch

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias J_2 = kotlinx.coroutines.CoroutineScope

object O_2 {
    /** launch(context, start, block), its defaults picked by [mask] (bit 0: context, bit 1: start), as compiled code calls it. */
    @JvmStatic
    fun n(
        scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!,
        block,
    )
}
