/*
 * Moves the animatable to a target fraction, using an AnimatedChange's own animationSpec and
 * snapping instantly for any other Change.
 */
package app.rating

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import ui.animation.Change
import ui.animation.Change.AnimatedChange

internal suspend fun animateRatingChange(
  sourceState: Change,
  animatable: Animatable<Float, AnimationVector1D>,
  stepRatingFraction: Float
) {
  if (sourceState is AnimatedChange) {
    animatable.animateTo(stepRatingFraction, sourceState.animationSpec)
  } else {
    // snapTo stops any running animation first.
    animatable.snapTo(stepRatingFraction)
  }
}
