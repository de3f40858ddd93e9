/*
 * Turns a completed press on a rating bar into a rating. The press x position maps through
 * offsetToRating to a step fraction, and both the value callback and the drag-end callback receive
 * it. The animatable then moves there in dragScope, animated or snapped depending on the Change.
 */
package app.rating

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.animation.Change
import ui.animation.Change.AnimatedChange
import ui.animation.RangeState

internal suspend fun gestureTapCoroutine(
  pointerScope: PointerInputScope,
  onRatingChanged: (Boolean) -> Unit,
  steps: List<ClosedFloatingPointRange<Float>>,
  size: Float,
  stepCount: Int,
  rangeState: RangeState,
  enabled: Boolean,
  onDragValueChanged: (Float) -> Unit,
  onDragEnd: ((Float) -> Unit)?,
  dragScope: CoroutineScope,
  sourceState: Change,
  animatable: Animatable<Float, AnimationVector1D>
) {
  // Read once before listening, so every tap maps against the width at setup time.
  val width = pointerScope.size.width.toFloat()
  // onRatingChanged is true while pressed and false after release or a cancelled press; a
  // cancelled press sets no rating, and the rating uses the press position, not where the pointer
  // was released.
  pointerScope.detectTapGestures(onPress = { offset ->
    onRatingChanged(true)
    val released = tryAwaitRelease()
    onRatingChanged(false)
    if (!released) return@detectTapGestures
    val stepRatingFraction = offsetToRating(
      offset = offset.x,
      steps = steps,
      width = width,
      size = size,
      stepCount = stepCount,
      rangeState = rangeState,
      enabled = enabled
    )
    onDragValueChanged(stepRatingFraction)
    onDragEnd?.invoke(stepRatingFraction)
    dragScope.launch {
      // Launched in dragScope, so the move runs apart from the press handler, after both callbacks
      // have already received the fraction.
      if (sourceState is AnimatedChange) {
        animatable.animateTo(stepRatingFraction, sourceState.animationSpec)
      } else animatable.snapTo(stepRatingFraction)
    }
  })
}
