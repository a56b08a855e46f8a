/*
 * Starts a suspend block in a scope the caller supplies and returns its Job.
 */
package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts [intent] in [scope]. */
object CoroutineLauncher {
    fun launch(scope: CoroutineScope, intent: suspend CoroutineScope.() -> Unit) = scope.launch(block = intent)
}
