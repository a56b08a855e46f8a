@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Stand-in for requireOwner as app/compose/MultiDispatchFunction.kt calls it: the owner (host) of a modifier node,
// from Compose itself.
package app.owner

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireOwner

object Owners {
    fun requireOwner(node: Modifier.Node): Owner = node.requireOwner()
}
