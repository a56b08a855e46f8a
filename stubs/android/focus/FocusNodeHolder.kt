// Stand-in for the focus invalidation manager of the Android Compose UI the merged dispatcher was built against
// (app/compose/ActionDispatcher.kt kind 13): its sets of nodes waiting for a focus update, and the owner's refresh.
// The served Compose UI keeps its own manager's sets to itself.
package focus

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.Modifier

internal class FocusNodeHolder(val invalidateOwnerFocusState: () -> Unit) {
    val focusPropertiesNodes = MutableScatterSet<Modifier.Node>()
    val focusEventNodes = MutableScatterSet<FocusEventModifierNode>()
    val focusTargetNodes = MutableScatterSet<FocusTargetNode>()
    val invalidatedFocusEventTargets = MutableScatterSet<FocusTargetNode>()
}
