/*
 * Wires up a rating bar's pointer input. Two callbacks are built around the shared animatable, the
 * rating callbacks and the step ranges, then handed with p_2.n and q_2.n to y_2.b on the pointer
 * scope. gestureDragCoroutine jumps the animatable to a fraction without animating.
 */
package app.rating

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import ui.animation.RangeState
import x.p_2
import x.q_2
import x.r_2
import x.y_2

internal suspend fun gestureModifierCoroutine(
  pointerScope: PointerInputScope,
  onRatingChanged: (Boolean) -> Unit,
  onDragValueChanged: (Float) -> Unit,
  animatable: Animatable<Float, AnimationVector1D>,
  steps: List<ClosedFloatingPointRange<Float>>,
  size1: Float,
  stepCount: Int,
  rangeState: RangeState,
  enabled: Boolean,
  onDragEnd: ((Float) -> Unit)?,
  dragScope: CoroutineScope
) {
  // Pixel width of the pointer area, passed to the state handler as its width, while size1 goes in
  // as its size.
  val size = pointerScope.size.width
  val tapGestureCallback = RatingIntentLambda(0, onDragValueChanged, animatable, onRatingChanged)
  val dragGestureCallback = RatingBarStateHandler(
    onRatingChanged = onRatingChanged,
    steps = steps,
    width = size.toFloat(),
    size = size1,
    stepCount = stepCount,
    rangeState = rangeState,
    enabled = enabled,
    onDragEnd = onDragEnd,
    dragScope = dragScope,
    animatable = animatable
  )
  y_2.b(pointerScope, r_2(p_2.n, dragGestureCallback, tapGestureCallback, q_2.n, null))
}

internal suspend fun gestureDragCoroutine(
  animatable: Animatable<Float, AnimationVector1D>,
  stepRatingFraction: Float
) {
  animatable.snapTo(stepRatingFraction)
}
