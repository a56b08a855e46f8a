// Joins the shrunk Z0.y_2 (FontWeight with its companion's values) onto Compose ui-text (org.jetbrains.compose.ui).
package Z0

import androidx.compose.ui.text.font.FontWeight

typealias y_2 = FontWeight

/** FontWeight.Thin */
val FontWeight.Companion.y: FontWeight get() = Thin

/** FontWeight.SemiBold */
val FontWeight.Companion.D: FontWeight get() = SemiBold
