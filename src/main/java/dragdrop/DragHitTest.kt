package dragdrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode

/**
 * Returns true if the position specified by [position] lies within the bounds of this target's
 * layout node in root coordinates. If the node or its coordinator is currently not attached, the
 * result is false.
 */
internal fun DragTarget.containsPosition(position: Offset): Boolean {
    return if (node.isAttached) {
        val coordinator = requireLayoutNode().innerCoordinator
        if (coordinator.isAttached) {
            val size = coordinator.size
            val topLeft = coordinator.positionInRoot()

            (topLeft.x <= position.x && position.x <= topLeft.x + size.width) &&
                    (topLeft.y <= position.y && position.y <= topLeft.y + size.height)
        } else {
            false
        }
    } else {
        false
    }
}
