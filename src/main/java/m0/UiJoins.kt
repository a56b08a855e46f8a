// Joins the shrunk m0 names (Compose ui: Modifier, its companion, the alignments, materialize) onto Compose ui.
package m0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias r_2 = Modifier

/** Modifier.Companion, the empty modifier. */
object o_2 {
    @JvmField
    val c: Modifier = Modifier
}

/** Alignment's constants. */
object b_2 {
    @JvmField
    val m: Alignment.Horizontal = Alignment.Start

    @JvmField
    val e: Alignment = Alignment.Center

    @JvmField
    val n: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val a: Alignment = Alignment.TopStart
}

object a_2 {
    /** Composer.materialize(modifier) */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
