/*
 * Re-invokes renderInline when nodeCount is 0 and renderBlock otherwise, passing the captured node
 * and modifier with depth, lowest bit set, through updateChangedFlags.
 */
package app.chat.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ModifierLambda(
    val node: qa.a_2,
    val modifier: Modifier,
    val depth: Int,
    val nodeCount: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (this.nodeCount) {
            0 -> renderInline(this.node, this.modifier, composer, updateChangedFlags(this.depth or 1))
            else -> renderBlock(this.node, this.modifier, composer, updateChangedFlags(this.depth or 1))
        }
    }
}
