@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.node.requireOwner

/** Compose's own focus nodes and states (the copy in focus/FocusTargetNode.kt stays out of the build). */
internal typealias FocusTargetNode = androidx.compose.ui.focus.FocusTargetNode
internal typealias FocusStateImpl = androidx.compose.ui.focus.FocusStateImpl
internal typealias FocusEventNode = FocusEventModifierNode

internal object FocusEvents {
    /** The state an event node reports for all the focus targets below it. */
    fun combinedFocusState(node: FocusEventModifierNode): FocusState = node.getFocusState()

    /** Has Compose send [target]'s event nodes its state again. */
    fun refreshFocusEventNodes(target: FocusTargetNode) = target.requireOwner().focusOwner.scheduleInvalidation(target)
}
