/*
 * Replays a Box call with the captured modifier, alignment, propagateMinConstraints and content
 * when invoked with a composer. The incoming $changed is ignored: the stored changed value gets
 * bit 0 set before updateChangedFlags, and changedFlags is passed unchanged.
 */
package layout

import lambda.ComposableLambda
import runtime.Composer
import runtime.updateChangedFlags
import ui.BoxAlignment
import ui.Modifier
import kotlin.jvm.internal.Lambda

class BoxContentLambda(
    val modifier: Modifier,
    val alignment: BoxAlignment,
    val propagateMinConstraints: Boolean,
    val content: ComposableLambda,
    val changed: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        Box(
            modifier,
            alignment,
            propagateMinConstraints,
            content,
            composer,
            updateChangedFlags(changed or 1),
            changedFlags,
        )
    }
}
