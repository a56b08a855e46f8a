/*
 * Gives Compose ui's Modifier.Node a name in the modifier package.
 */
package modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
