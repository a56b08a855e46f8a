// Joins the shrunk L0.k (ComposeUiNode.Companion) onto node.ComposeUiNodes: the constructor and property setters.
package L0

import node.ComposeUiNodes

object k {
    @JvmField val b = ComposeUiNodes.factory
    @JvmField val g = ComposeUiNodes.setMeasurePolicy
    @JvmField val f = ComposeUiNodes.setCompositionLocalMap
    @JvmField val j = ComposeUiNodes.setCompositeKeyHash
    @JvmField val d = ComposeUiNodes.setModifier
}
