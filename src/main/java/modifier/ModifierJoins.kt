// Joins the modifier.* spellings of Compose ui's Modifier and Alignment (org.jetbrains.compose.ui).
package modifier

typealias Modifier = androidx.compose.ui.Modifier
typealias Alignment = androidx.compose.ui.Alignment
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical

/** The empty Modifier (Modifier's companion). */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}


/** Modifier's companion, the empty Modifier. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
