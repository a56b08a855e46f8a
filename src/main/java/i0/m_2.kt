// Joins the shrunk i0 (runtime.internal) names onto androidx.compose.runtime.internal.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableLambdaImpl as the compiled holders build it: `new i0.l(key, block, tracked)` (the real constructor takes
 * key, tracked, block and is internal), or as rememberComposableLambda gives it; it hands every call on to that lambda.
 */
class l(lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))
}

object m_2 {
    /** rememberComposableLambda(key, tracked = true, block) with the caller's composer. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): l = l(composableLambda(composer, key, true, block))
}
