/*
 * Suspending callback that calls b on target, or does nothing when target is null.
 */
package app.channel

import androidx.compose.material3.e1_2
import coroutines.CoroutineScopeHolder

class AwaitLambda(
    val target: e1_2?,
) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        target?.b()
    }
}
