// Joins the shrunk z0.e_2 (Compose ui's ImageVector) onto the real class.
package z0

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
