// Joins the modifiers.* spelling of Compose's Modifier.
package modifiers

typealias Modifier = androidx.compose.ui.Modifier
