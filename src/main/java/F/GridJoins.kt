// Joins the shrunk F names onto Compose's lazy grid: y_2 = LazyGridItemSpanScope, b_2 = GridItemSpan from its
// packed value (the span as a Long, as GridItemSpan(currentLineSpan) packs it).
package F

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

typealias y_2 = LazyGridItemSpanScope

fun b_2(packedValue: Long): GridItemSpan = GridItemSpan(packedValue.toInt())
