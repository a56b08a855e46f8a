/*
 * Aliases Compose's Density and Constraints here; values pass unconverted.
 */
package unit

typealias Density = androidx.compose.ui.unit.Density
typealias Constraints = androidx.compose.ui.unit.Constraints
