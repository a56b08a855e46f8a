// Joins the shrunk z9.f_2 onto kotlinx.coroutines' CoroutineScope.
package z9

typealias f_2 = kotlinx.coroutines.CoroutineScope
