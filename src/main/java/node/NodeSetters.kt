package node

/** ComposeUiNode's constructor and property setters (see ComposeUiNodes), under the names compiled code reads. */
object NodeSetters {
    val constructor get() = ComposeUiNodes.factory
    val setMeasurePolicy get() = ComposeUiNodes.setMeasurePolicy
    val setCompositionLocalMap get() = ComposeUiNodes.setCompositionLocalMap
    val setCompositeKeyHash get() = ComposeUiNodes.setCompositeKeyHash
    val setModifier get() = ComposeUiNodes.setModifier
}
