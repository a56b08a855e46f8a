package lazylist

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/** The measured items of a lazy list's layout. */
typealias MeasuredItem = LazyListItemInfo

/**
 * A lazy list's state as app/channel/LazyListPredicate reads it: the scroll position's first visible index
 * ([scrollPosition]'s indexState), and the layout.
 */
class ListState(val state: LazyListState) {
    val scrollPosition get() = this
    val indexState get() = this

    fun getIntValue(): Int = state.firstVisibleItemIndex

    fun getLayoutInfo(): LazyListLayoutInfo = state.layoutInfo
}
