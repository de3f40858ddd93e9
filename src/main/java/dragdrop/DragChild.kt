package dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent

/**
 * Receives the callbacks of a drag and drop session.
 */
internal interface DragChild {
    fun onMoved(event: DragAndDropEvent)
    fun updateTarget(event: DragAndDropEvent)
    fun onEnded(event: DragAndDropEvent)
    /**
     * DragAndDropNode returns this result only when it has no target.
     */
    fun onDrop(event: DragAndDropEvent): Boolean
    fun onExited(event: DragAndDropEvent)
    fun onEntered(event: DragAndDropEvent)
}
