// Joins the shrunk U0 text names onto Compose UI text.
package U0

typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
