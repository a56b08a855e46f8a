// Joins the shrunk v0 names onto Compose's DrawScope (androidx.compose.ui.graphics.drawscope).
package v0

import androidx.compose.ui.graphics.Color

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/** drawRect(color) over the whole scope, the colour given packed. */
fun DrawScope.C0(color: ULong) = drawRect(Color(color))
