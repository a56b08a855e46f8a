/*
 * Routes Android drag events from a view to a root drag-and-drop node. On a drag start it walks
 * the node tree to learn whether any node is interested, then notifies every registered target.
 * Later actions go straight to the root node, and only start and drop can report the event as
 * handled.
 */
package app.ui.glue

import android.view.DragEvent
import android.view.View
import app.collection.IndexedSet
import app.dragdrop.DragAndDropNode
import app.dragdrop.DragDropManager
import app.dragdrop.DragEventWrapper
import app.dragdrop.DragTarget
import app.dragdrop.DragTraversal
import app.node.TraversalResult
import app.ui.helpers.FormFieldKt
import kotlin.jvm.internal.Ref

class DragAndDropListener(owner: DragAndDropOwner) : View.OnDragListener, DragDropManager {
    val rootNode = DragAndDropNode(DragLambdas.ROOT)
    val targets = IndexedSet<DragTarget>(0)
    val modifier = DragAndDropModifier(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragEventWrapper(event)
        val action = event.action
        val node = rootNode
        var handled = false
        when (action) {
            // ACTION_DRAG_STARTED: the root is visited first, and its descendants only if the root
            // asks to continue the traversal.
            1 -> {
                val hasNodeInterestedDragEvent = Ref.BooleanRef()
                val traversal = DragTraversal(dragEvent, node, hasNodeInterestedDragEvent)
                if (traversal.invoke(node) == TraversalResult.ContinueTraversal) {
                    FormFieldKt.traverseDescendants(node, traversal)
                }
                handled = hasNodeInterestedDragEvent.element
                for (target in targets) {
                    target.onStarted(dragEvent)
                }
            }
            2 -> node.onMoved(dragEvent)
            // ACTION_DROP: the root node's answer becomes the listener's return value.
            3 -> handled = node.onDrop(dragEvent)
            4 -> node.onEnded(dragEvent)
            5 -> node.onEntered(dragEvent)
            6 -> node.onExited(dragEvent)
        }
        return handled
    }
}
