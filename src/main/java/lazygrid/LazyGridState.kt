/*
 * Exposes Compose foundation's lazy grid scroll state under the lazygrid package name.
 */
package lazygrid

typealias LazyGridState = androidx.compose.foundation.lazy.grid.LazyGridState
