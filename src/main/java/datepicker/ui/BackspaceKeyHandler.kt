/*
 * Key handler for the time field. When the key carries no character and the cursor is at the
 * field's start, it selects index 0 on the picker state.
 */
package datepicker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.TextFieldValue
import state.TimePickerState

class BackspaceKeyHandler(
    private val dateState: TimePickerState,
    private val tfv: MutableState<TextFieldValue>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val isHandling = (event.nativeKeyEvent.unicodeChar == 0) && (tfv.value.selection.start == 0)
        if (isHandling) {dateState.select(0)}
        // Returns true only in that case, marking the key as consumed.
        return isHandling
    }
}
