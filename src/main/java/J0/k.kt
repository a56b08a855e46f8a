// Joins the shrunk J0.k (ContentScale's companion values) onto Compose ui (org.jetbrains.compose.ui).
package J0

import androidx.compose.ui.layout.ContentScale

/** A layout's measure policy. */
typealias O_2 = androidx.compose.ui.layout.MeasurePolicy

object k {
    /** ContentScale.Fit */
    val t: ContentScale = ContentScale.Fit
}
