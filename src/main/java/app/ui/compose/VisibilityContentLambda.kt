/*
 * Runs a ComposableLambda in one of two ways chosen by kind. It either calls the lambda directly
 * and ignores the receiver, or runs it as the body of a scrolling column inside the receiver's
 * PaddingValues. The column path first folds the padding's change state into the changed word and
 * skips when nothing differs. Otherwise it builds the modifier, then creates or reuses a layout
 * node and sets its measure policy, composition locals, key hash and modifier before the content
 * runs.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import layout.LayoutSupport
import runtime.ComposeSupport
import scope.ColumnContentScope
import scroll.ScrollSupport

public class VisibilityContentLambda(
    val content: ComposableLambda,
    val kind: Int
) : Function3<Any?, Composer, Int, Unit> {
    public override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            // In kind 0 the receiver is never read, so any value, including null, is accepted.
            0 -> content.invoke(composer, 0)
            else -> {
                // Outside kind 0 the receiver must be PaddingValues; anything else, including
                // null, makes this cast throw.
                val padding = receiver as PaddingValues
                var dirty = changed
                // When bits 1 to 3 of changed are all zero, the padding is checked against the
                // Composer and 4 or 2 is OR-ed in. With changed 0x10, an unchanged padding gives
                // 0x12 and a changed one gives 0x14.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The mask 0x5b keeps bits 0, 1, 3, 4 and 6. Dirty 0x12 gives 18 and may skip,
                // while 0x14 gives 0x10 and recomposes.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding is applied first, then insets, then fillMaxSize, and the scroll
                    // state from ScrollSupport.rememberScroll is attached last.
                    val modifier = ScrollSupport.scrollWith(
                        LayoutSupport.applyInsets(Modifier.padding(padding)).fillMaxSize(),
                        ScrollSupport.rememberScroll(composer)
                    )
                    // Emits a column layout node by hand and runs the content inside it
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while the Composer is inserting; on later passes
                    // the existing node is reused, and this start is matched by endNode below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeSupport.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered, so it is applied again only on insertion or when
                    // it differs from the stored one; otherwise the node keeps its earlier value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    ComposeSupport.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The content runs after all node setters and before endNode, so whatever it
                    // emits is placed under this node. It gets a fresh ColumnContentScope on each
                    // call.
                    content.invoke(ColumnContentScope(), composer, 0)
                    composer.endNode()
                }
            }
        }
    }
}
