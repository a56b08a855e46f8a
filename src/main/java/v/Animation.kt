// Joins the shrunk v names onto Compose's animation core.
package v

typealias SpringSpec<T> = androidx.compose.animation.core.SpringSpec<T>
