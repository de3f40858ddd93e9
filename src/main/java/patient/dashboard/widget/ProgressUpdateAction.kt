/*
 * Sets the bar's progress on each animation frame, moving linearly from the start value by the
 * delta scaled by interpolated time.
 */
package patient.dashboard.widget

import co.torravel.mivemex.elrador.ui.widget.WaterIntakeWidgetProgressHorizontalView

internal class ProgressUpdateAction(
    private val endValue: Int,
    private val startValue: Int,
    private val view: WaterIntakeWidgetProgressHorizontalView,
) :
    (Float, Int) -> Unit {
    override fun invoke(interpolatedTime: Float, deltaValue: Int) {
        // Snaps to endValue at time 1 so truncation cannot stop short; start 200, delta 250, time
        // 0.5 gives 325.
        val nextProgress = if (interpolatedTime == 1f) {
            endValue
        } else {
            (deltaValue * interpolatedTime + startValue).toInt()
        }

        view.binding.intakeProgress.progress = nextProgress
        view.requestLayout()
    }
}
