// Joins the ui.* spellings onto Compose ui (org.jetbrains.compose.ui): Modifier, its empty instance,
// the alignments and Composer.materialize.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

typealias Modifier = androidx.compose.ui.Modifier
typealias BoxAlignment = Alignment

/** Modifier.Companion, the empty modifier. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = androidx.compose.ui.Modifier
}

/** Alignment's constants. */
object Alignments {
    val topStart: Alignment get() = Alignment.TopStart
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val CENTER_HORIZONTALLY: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val contentAlignment: Alignment.Horizontal get() = Alignment.CenterHorizontally
}

/** Composer.materialize: expands composed modifiers in the current composition. */
object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: androidx.compose.ui.Modifier)
}

/** Modifier.Companion, as the channel lists' items read it. */
object ModifierCompanion {
    val instance: Modifier = androidx.compose.ui.Modifier
}

typealias ModifierMaterializer = ComposedModifiers

/** Modifier.Companion, as the list rows read it. */
object Modifiers {
    @JvmField
    val EMPTY: Modifier = androidx.compose.ui.Modifier
}
