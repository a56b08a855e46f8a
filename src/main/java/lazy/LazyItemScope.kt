/*
 * Exposes Compose foundation's lazy item scope under the lazy package name.
 */
package lazy

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
