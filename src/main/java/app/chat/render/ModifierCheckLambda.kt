/*
 * Re-invokes renderElement with the captured node, modifier, depth and parent context, passing
 * nodeType with its lowest bit set through updateChangedFlags and ignoring the incoming changed
 * value.
 */
package app.chat.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ModifierCheckLambda(
    val node: qa.a_2,
    val modifier: Modifier,
    val depth: Int,
    val nodeType: Int,
    val parentContext: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val n = updateChangedFlags(this.nodeType or 1)
        renderElement(this.node, this.modifier, this.depth, composer, n, this.parentContext)
    }
}
