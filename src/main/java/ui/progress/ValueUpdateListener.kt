/*
 * Forwards each animation frame to one of three targets, chosen by kind. Kind 0 reads the value
 * named by a FloatStateItem's label and passes it to that item's callback; kind 1 and any other
 * kind write the animated value into fields of the given object. A target of the wrong type throws
 * ClassCastException.
 */
package ui.progress

import android.animation.ValueAnimator
import com.google.android.material.textfield.e_2
import Je.c_2

class ValueUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val item = target as FloatStateItem
                val value = valueAnimator.getAnimatedValue(item.label) as Float
                item.onValueChanged(value)
            }
            1 -> {
                val drawableHolder = target as c_2
                val progress = valueAnimator.animatedValue as Float
                // A value from 0 to 1 maps to alpha 0 to 255; 0.5 gives 127 after truncation.
                drawableHolder.j.alpha = (progress * 255.0f).toInt()
                drawableHolder.x = progress
            }
            else -> {
                val layout = target as e_2
                val alpha = valueAnimator.animatedValue as Float
                layout.d.alpha = alpha
            }
        }
    }
}
