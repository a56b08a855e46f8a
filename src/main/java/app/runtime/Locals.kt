// Joins the shrunk composition-local names onto Compose runtime's.
package app.runtime

typealias ProvidableLocal<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>

/** staticCompositionLocalOf */
fun <T> StaticLocal(defaultFactory: () -> T): ProvidableLocal<T> = androidx.compose.runtime.staticCompositionLocalOf(defaultFactory)
