package ui.state2

import androidx.compose.runtime.ParcelableSnapshotMutableState
import policy.EmptyMarker
import state.snapshotStateOf
import units.ColorUtils

class FloatStateHolder(initial: Float) {
  /**
   * Keeps the value wrapped as ColorUtils, so reads must unwrap it and every update replaces the
   * whole wrapper.
   */
  val state: ParcelableSnapshotMutableState<ColorUtils> = snapshotStateOf(ColorUtils(initial), EmptyMarker)
  fun setValue(value: Float) {
    state.value = ColorUtils(value)
  }
}
