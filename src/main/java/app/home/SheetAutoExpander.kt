/*
 * Opening a drawer is packaged as a suspend function of a coroutine scope, so a coroutine can run
 * it.
 */
package app.home

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the drawer. */
class SheetAutoExpander(
    private val state: DrawerState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the drawer's open animation finishes, so the calling coroutine resumes only
     * once the drawer is open.
     */
    override suspend fun invoke(scope: CoroutineScope) = state.open()
}
