package ui.state2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Dp

class FloatStateHolder(initial: Float) {
  /**
   * Keeps the value wrapped as Dp, so reads must unwrap it and every update replaces the
   * whole wrapper.
   */
  val state: MutableState<Dp> = mutableStateOf(Dp(initial), structuralEqualityPolicy())
  fun setValue(value: Float) {
    state.value = Dp(value)
  }
}
