// Joins composable.* onto the Compose runtime's composable lambdas.
package composable

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = rememberLambda(key, block, composer)
}
