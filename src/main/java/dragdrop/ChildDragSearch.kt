package dragdrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Ref

/**
 * Traversal block that gives each attached [DragAndDropNode] its own target and registers the
 * nodes that got one.
 */
internal class ChildDragSearch(
    private val event: DragAndDropEvent,
    private val node: DragAndDropNode,
    private val hitDescendant: Ref.BooleanRef
) : (DragAndDropNode) -> TraverseDescendantsAction {
    /**
     * Detached nodes are skipped with their whole subtree. Attached nodes get a target from
     * targetFinder, and only nodes that got one are registered as interested.
     */
    override fun invoke(it: DragAndDropNode): TraverseDescendantsAction {
        if (!it.isAttached) return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal

        // A node must not have a target of its own yet when the session starts.
        check(it.child == null) { "DragAndDropTarget self reference must be null at the " +
            "start of a drag and drop session" }

        it.child = it.targetFinder(event)

        if (it.child != null) {
            node.requireOwner().dragAndDropManager.registerNodeInterest(it)
        }

        // Once any visited node has produced a target, this stays true for the rest of the
        // traversal.
        hitDescendant.element = hitDescendant.element || (it.child != null)

        return TraverseDescendantsAction.ContinueTraversal
    }
}
