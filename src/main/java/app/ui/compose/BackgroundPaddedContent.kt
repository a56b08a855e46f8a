/*
 * Emits one layout node and composes [content] inside it. [modifier] passes through `c_2.d`,
 * `a_2.b` (with [color] and a rectangle shape) and `a_2.n` (with 16, 24, 16 and 8). The node gets
 * a top-start box measure policy, the composition locals, the key hash and that modifier chain.
 * The node is then closed after the content.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.composer.MessageInputUtils
import layout.ScaffoldSurface

/**
 * A full-width Box with a [color] background and padding (16 start/end, 24 top, 8 bottom) around [content].
 */
class BackgroundPaddedContent(
    val modifier: Modifier,
    val color: Long,
    val content: (Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // With changed = 2, (2 and 11) is 2, so a composer that allows skipping re-emits nothing.
        // With changed = 3, the result is 3 and the else branch runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val filled = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F)
            val shape = RectangleShape
            val background = androidx.compose.foundation.a_2.b(filled, color, shape)
            val horizontal = 16F
            val padded = androidx.compose.foundation.layout.a_2.n(background, horizontal, 24F, horizontal, 8F)
            val measurePolicy = ScaffoldSurface.boxPolicy(Alignment.TopStart, false)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(padded)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            MessageInputUtils.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            MessageInputUtils.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != hash) {
                kotlin.text.g_2.v(hash, composer, hash, setHash)
            }
            MessageInputUtils.set(composer, materialized, ComposeUiNode.SetModifier)
            // Runs before `endNode`, so what it emits attaches under this node.
            content.invoke(composer, 0)
            composer.endNode()
        }
    }
}
