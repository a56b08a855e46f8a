@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nodes

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.requireLayoutNode

/** A node that hands its work to other nodes: Compose's DelegatingNode. */
typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode

/** Compose's walk over modifier nodes, as the focus invalidation reads it. */
object NodeTraversal {
    /** The top of [stack], taken off it; null when there is none. */
    fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    /** Pushes the first node of each of [node]'s layout children, the last child first. */
    fun addChildren(branches: MutableVector<Modifier.Node>, node: Modifier.Node) {
        node.requireLayoutNode()._children.forEachReversed { branches.add(it.nodes.head) }
    }
}

/** A modifier node. */
typealias Node = Modifier.Node
