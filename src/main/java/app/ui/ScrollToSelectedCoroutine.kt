/*
 * Scrolls a scroll state with a spring animation by the distance between its current position and
 * the offset of the selected entry in the map, where that offset is the entry's index times a
 * width in pixels derived from density.
 */
package app.ui

import A.animateScrollBy
import android.util.TypedValue
import android.view.View
import a0.State
import app.continuation.CategoryPayload
import u9.CoroutineScope
import v.SpringSpec
import w.ScrollState

class ScrollToSelectedCoroutine(
    val emojiMap: Map<*, *>,
    val view: View,
    val selectedState: State<*>,
    val scrollState: ScrollState,
) {
    suspend fun CoroutineScope.invoke() {
        val entries = emojiMap.entries
        val selected = selectedState
        val index = entries.indexOfFirst { it.key == selected.value }
        // Each tab is 41dp wide; category tabs take 50px more
        val tabWidthDp = 41f
        val tabWidth = TypedValue.applyDimension(
            1,
            tabWidthDp,
            view.resources.displayMetrics,
        ).toInt()
        val selectedValue = selected.value
        val header = if (selectedValue is CategoryPayload) tabWidth + 50 else tabWidth
        val spec = SpringSpec<Float>()
        // Example: at density 2 the 41dp tab is 82px, or 132px when the selection is a category,
        // so index 3 gives offset 396, and from scroll 100 the delta is 296. If no key equals the
        // selected value, the index is -1 and the offset is negative.
        val offset = index * header
        val scroller = scrollState
        val current = scroller.value
        val delta = (offset - current).toFloat()
        scroller.animateScrollBy(delta, spec)
    }
}
