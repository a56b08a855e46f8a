// Joins the shrunk u9 names onto kotlinx.coroutines.
package u9

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
