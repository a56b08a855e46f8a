/*
 * Answers scroll-position questions about a ListState. Kind 0 asks whether the first visible index
 * is 0, kind 1 asks whether it is at most 6, and other kinds ask whether the list's end is near.
 */
package app.channel

import lazylist.ListState
import lazylist.MeasuredItem

class LazyListPredicate(
  val listState: ListState,
  val kind: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        return listState.scrollPosition.indexState.getIntValue() == 0
      }
      1 -> {
        return listState.scrollPosition.indexState.getIntValue() <= 6
      }
      else -> {
        // true once the last visible item is within six items of the end
        val layoutInfo = listState.getLayoutInfo()
        var threshold = layoutInfo.totalItemsCount
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
        val lastIndex = if (lastVisible != null) (lastVisible as MeasuredItem).index else 0
        threshold -= 6
        // With 50 items and a last visible index of 44, the test 45 > 44 is true, while at index
        // 43 the test 44 > 44 is false; an empty list gives 1 > -6 and reports true.
        return lastIndex + 1 > threshold
      }
    }
  }
}
