// Joins the shrunk g1.j_2 onto Compose's IntOffset: the shrunk build boxes IntOffset and IntSize (one packed Long
// each, x or width in the upper half) as one class; the code here builds offsets from it.
package g1

typealias j_2 = androidx.compose.ui.unit.IntOffset
