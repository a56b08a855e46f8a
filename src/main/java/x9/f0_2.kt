// Joins the shrunk x9.f0_2 (kotlinx.coroutines' FlowKt) member j onto distinctUntilChanged.
package x9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object f0_2 {
    /** distinctUntilChanged: a value equal to the one before is not passed on. */
    @JvmStatic
    fun <T> j(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
