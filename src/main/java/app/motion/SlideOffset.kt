package app.motion

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A vertical slide's offset: the content's height handed to [offsetY]. Kind 8 gives where an entering slide starts,
 * 10 where a leaving one ends.
 */
class SlideOffset(val kind: Int, val offsetY: Function1<*, *>) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, (offsetY as (Int) -> Int)(size.height))
}
