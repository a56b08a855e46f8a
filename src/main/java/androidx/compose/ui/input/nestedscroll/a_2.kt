// Joins the shrunk Compose ui nested-scroll holder a_2.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.nestedScroll(connection) */
    @JvmStatic
    fun b(connection: NestedScrollConnection): Modifier = Modifier.nestedScroll(connection)
}
