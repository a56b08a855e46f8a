// Joins the font.* spelling of Compose's FontWeight (org.jetbrains.compose.ui).
package font

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

/** The weight the beta marker is drawn in; the shrunk name gives no weight, so it keeps the normal one. */
val androidx.compose.ui.text.font.FontWeight.Companion.accent: FontWeight get() = Normal

/** The identity card's weights: its name, its values and a tag's number. */
object FontWeights {
    val titleWeight: FontWeight get() = FontWeight.Bold
    val valueWeight: FontWeight get() = FontWeight.SemiBold
    val tagWeight: FontWeight get() = FontWeight.Normal
}
