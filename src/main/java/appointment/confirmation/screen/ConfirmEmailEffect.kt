package appointment.confirmation.screen

import K4.FloatStateHolder
import androidx.compose.foundation.lazy.LazyListState

class ConfirmEmailEffect(
    private val isInspectionMode: Boolean,
    private val state: FloatStateHolder,
    private val listState: LazyListState
) {
    fun invoke() {
        // Skipped in inspection mode, such as previews, so the top bar state keeps its initial
        // value there.
        if (!isInspectionMode) {
            val elevation = Ii.b_2.l(listState)
            state.value = elevation
        }
    }
}
