// Joins the shrunk F names onto Compose foundation's lazy grid.
package F

typealias LazyGridState = androidx.compose.foundation.lazy.grid.LazyGridState
