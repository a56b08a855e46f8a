package node

/** ComposeUiNode's constructor and property setters (see ComposeUiNodes), under the names compiled code reads. */
object NodeSetters {
    val constructor get() = ComposeUiNodes.factory
    val setMeasurePolicy get() = ComposeUiNodes.setMeasurePolicy
    val setCompositionLocalMap get() = ComposeUiNodes.setCompositionLocalMap
    val setCompositeKeyHash get() = ComposeUiNodes.setCompositeKeyHash
    val setModifier get() = ComposeUiNodes.setModifier
}

/** The same, as the list rows (app/channel/ChannelListItemRenderer2.kt) read them. */
object NodeCallbacks {
    val CONSTRUCTOR get() = ComposeUiNodes.factory
    val SET_MEASURE_POLICY get() = ComposeUiNodes.setMeasurePolicy
    val SET_LOCALS get() = ComposeUiNodes.setCompositionLocalMap
    val SET_KEY_HASH get() = ComposeUiNodes.setCompositeKeyHash
    val SET_MODIFIER get() = ComposeUiNodes.setModifier
}
