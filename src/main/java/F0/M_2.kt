// Joins the shrunk F0.M_2 onto Compose's PointerInputScope.
package F0

typealias M_2 = androidx.compose.ui.input.pointer.PointerInputScope
