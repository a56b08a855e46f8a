// Joins the app.account names of the labs: the card's graphics layer, the typography's shrunk styles.
package app.account

/** The layer the identity card is recorded into, and drawn and saved from. */
typealias Account = androidx.compose.ui.graphics.layer.GraphicsLayer

/** headlineSmall */
val androidx.compose.material3.Typography.f get() = headlineSmall

/** bodySmall */
val androidx.compose.material3.Typography.l_2 get() = bodySmall
