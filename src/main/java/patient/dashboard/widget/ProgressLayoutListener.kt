/*
 * Starts the progress bar animation once the view has been laid out, moving the bar from its
 * current value to the target through ProgressUpdateAction.
 */
package patient.dashboard.widget

import android.view.View
import co.torravel.mivemex.elrador.ui.widget.WaterIntakeWidgetProgressHorizontalView

internal class ProgressLayoutListener(
    private val targetProgress: Int,
    private val progressView: WaterIntakeWidgetProgressHorizontalView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removes itself first so the animation starts on the first layout only, not on later
        // passes such as those that ProgressUpdateAction's requestLayout calls trigger.
        v.removeOnLayoutChangeListener(this)

        // Caps the target at 100 and scales it by ten, so the bar counts in tenths: 45 gives 450,
        // and 130 gives 1000.
        val targetValue = (if (targetProgress > 100) 100 else targetProgress) * 10

        val view = progressView
        with(view.binding) {
            val currentProgress = intakeProgress.progress

            if (currentProgress != targetValue) {
                // For example, going from 200 to 450 gives 250, handed on with an update action
                // that holds both ends.
                val progressDifference = targetValue - currentProgress

                view.createProgressAnimation(
                    progressDifference,
                    ProgressUpdateAction(targetValue, currentProgress, view)
                ).let {
                    // Clears any running animation before the new one starts.
                    view.clearAnimation()
                    view.startAnimation(it)
                }
            }
        }
    }
}
