/*
 * Routes drag and drop callbacks through a tree of nodes, where each node forwards either to its
 * own child or to the interested descendant under the drag position. updateTarget picks that
 * descendant and fires enter and exit callbacks when it changes. onEnded walks attached
 * descendants to end and clear them, while onReset only clears. The target and child fields are
 * the state that all these methods read and write.
 */
package dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseDescendants

internal class DragAndDropNode : Modifier.Node(),
    TraversableNode,
    DragTarget {
    /**
     * The descendant node that is currently under the drag position. It is updated by
     * [updateTarget] and cleared by [onExited], [onEnded] and [onReset].
     *
     * The value is `null` when there is no drag in progress or the position is not hovering over
     * any descendant.
     */
    @JvmField
    internal var target: DragTarget? = null

    /**
     * This node's own target, produced by [targetFinder] at the start of a drag session.
     *
     * The value is `null` when there is no drag in progress or no target was produced.
     */
    @JvmField
    internal var child: DragChild? = null

    @JvmField
    internal val targetFinder: (DragAndDropEvent) -> DragChild? = { null }

    private val key: Any = TraversalKey.Default

    override val traverseKey: Any
        get() = key

    override fun onMoved(event: DragAndDropEvent) {
        // Forwards to the child if there is one, otherwise to the hovered descendant, so only one
        // of them gets the move.
        child?.onMoved(event) ?: target?.onMoved(event)
    }

    override fun updateTarget(event: DragAndDropEvent) {
        val previousTarget = target

        // Keeps the current target while the position stays inside its bounds, which avoids a new
        // search on each move.
        val newTarget = if (previousTarget != null &&
            previousTarget.containsPosition(Offset(event.dragEvent.x, event.dragEvent.y))) {
            previousTarget
        } else if (!node.isAttached) {
            null
        } else {
            var target: TraversableNode? = null
            // Finds the first descendant, in traversal order, that the manager marks as interested
            // and whose bounds contain the position, and stops there.
            traverseDescendants {
                if (!requireOwner().dragAndDropManager.isInterestedNode(it)) {
                    return@traverseDescendants TraverseDescendantsAction.ContinueTraversal
                }

                if (it.containsPosition(Offset(event.dragEvent.x, event.dragEvent.y))) {
                    target = it
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            target as DragTarget?
        }

        when {
            newTarget != null && previousTarget == null -> {
                newTarget.onEntered(event)
                newTarget.updateTarget(event)
                child?.onExited(event)
            }
            newTarget == null && previousTarget != null -> {
                child?.onEntered(event)
                child?.updateTarget(event)
                previousTarget.onExited(event)
            }
            newTarget != previousTarget -> {
                newTarget?.onEntered(event)
                newTarget?.updateTarget(event)
                previousTarget?.onExited(event)
            }
            newTarget != null -> {
                newTarget.updateTarget(event)
            }
            else -> {
                child?.updateTarget(event)
            }
        }

        target = newTarget
    }

    override fun onEnded(event: DragAndDropEvent) {
        // Ends and clears this node first and then each attached descendant; a detached node's
        // whole subtree is skipped, including this node's own subtree.
        val onEnd: (DragAndDropNode) -> TraverseDescendantsAction = {
            if (it.node.isAttached) {
                it.child?.onEnded(event)
                it.child = null
                it.target = null
                TraverseDescendantsAction.ContinueTraversal
            } else {
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }

        if (onEnd(this) == TraverseDescendantsAction.ContinueTraversal) {
            traverseDescendants(onEnd)
        }
    }

    override fun onDrop(event: DragAndDropEvent): Boolean {
        // The hovered descendant gets the drop before this node's child; with neither, the drop is
        // refused.
        return target?.onDrop(event) ?: child?.onDrop(event) ?: false
    }

    override fun onExited(event: DragAndDropEvent) {
        child?.let {
            it.onExited(event)
        }

        target?.let {
            it.onExited(event)
        }

        target = null
    }

    override fun onEntered(event: DragAndDropEvent) {
        child?.onEntered(event) ?: target?.onEntered(event)
    }

    /**
     * Clears both fields without sending any callback, unlike onExited and onEnded.
     */
    override fun onReset() {
        child = null
        target = null
    }
}
