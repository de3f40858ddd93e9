/*
 * Copies the list's current scrolled offset into a float state holder that the screen's top bar
 * reads. In inspection mode (previews) it writes nothing.
 */
package appointment.confirmation.screen

import ui.state2.FloatStateHolder
import app.ui.scroll.scrolledOffset
import androidx.compose.foundation.lazy.LazyListState

class ConfirmEmailEffect(
    private val isInspectionMode: Boolean,
    private val state: FloatStateHolder,
    private val listState: LazyListState
) {
    fun invoke() {
        if (!isInspectionMode) {
            val elevation = listState.scrolledOffset()
            state.setValue(elevation)
        }
    }
}
