/*
 * Key handler that watches digit keys, unicode 48 to 57. When the field already holds two
 * characters and the cursor sits at 2, it selects index 1 on the picker state.
 */
package datepicker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.TextFieldValue
import state.TimePickerState

class DigitKeyHandler(
    private val dateState: TimePickerState,
    private val tfv: MutableState<TextFieldValue>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.nativeKeyEvent.unicodeChar in 48..57) {
            val selection = tfv.value.selection
            if (selection.start == 2 && tfv.value.text.length == 2) {
                dateState.select(1)
            }
        }
        // Always returns false, so the digit still reaches the text field.
        return false
    }
}
