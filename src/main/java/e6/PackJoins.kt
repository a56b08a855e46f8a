// Joins the shrunk e6.f0_2 by the role the code calls: Compose's packInts (two Ints in one Long, the first in the
// upper half), as IntOffset and IntSize are packed.
package e6

import androidx.compose.ui.util.packInts

object f0_2 {
    fun b(val1: Int, val2: Int): Long = packInts(val1, val2)
}
