/*
 * Aliases Compose's Dp here; values pass through unconverted.
 */
package unit

typealias Dp = androidx.compose.ui.unit.Dp
