// Joins composables.* onto the Compose runtime's composable lambdas.
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias ComposableLambdaImpl = ComposableLambda

object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block): the remembered, recomposition-tracking wrapper. */
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaImpl =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
