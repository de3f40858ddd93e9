/*
 * Keeps three arcs that show progress against a maximum. The primary arc is a full ring shown
 * while progress is under the maximum, the secondary arc fills up to the maximum, and the tertiary
 * arc shows the overflow beyond it. The setters store new values and call updateArcs, which sets
 * each arc's visibility and sweep.
 */
package ui.progress

import android.content.res.TypedArray
import arc.ProgressArc

class CircularProgressState {

    val primaryArc = ProgressArc()
    val secondaryArc = ProgressArc()
    val tertiaryArc = ProgressArc()

    private var strokeWidth = 0
    private var progress = 0.0f
    private var maxValue = 100.0f

    fun applyAttributes(array: TypedArray) {
        // styleable index 12 holds the stroke width
        if (array.hasValue(12)) {
            val swDimen = array.getDimensionPixelSize(12, 0)
            strokeWidth = swDimen
            val sw = swDimen.toFloat()
            primaryArc.paint.strokeWidth = sw
            secondaryArc.paint.strokeWidth = sw
            tertiaryArc.paint.strokeWidth = sw
        }
    }

    fun setMaxValue(maxValue: Float) {
        val oldMax = this.maxValue
        this.maxValue = maxValue
        // Redraws when the value changes, and also whenever the old maximum was 100, so setting
        // 100 over the default still redraws.
        if (oldMax != maxValue || oldMax == 100.0f) {
            updateArcs(progress)
        }
    }

    fun setProgress(progress: Float) {
        val old = this.progress
        this.progress = progress
        if (old != progress) {
            updateArcs(progress)
        }
    }

    fun updateArcs(progress: Float) {
        primaryArc.sweepAngle = 360.0f
        primaryArc.visible = progress < maxValue

        secondaryArc.visible = progress < maxValue * 2
        secondaryArc.sweepAngle = if (progress < maxValue && maxValue > 0.0f) {
            val arc = progress / maxValue
            arc * 360.0f
        } else {
            360.0f
        }

        tertiaryArc.visible = progress > maxValue
        // With maxValue 100: progress 150 gives 150 % 100 / 100 = 0.5, a 180-degree sweep;
        // progress 200 or more gives a full 360; progress 100 gives 0, and the arc stays hidden.
        tertiaryArc.sweepAngle = if (progress < maxValue * 2 && maxValue > 0.0f) {
            val arcDelta = if (progress > maxValue) progress % maxValue / maxValue else 0.0f
            arcDelta * 360.0f
        } else {
            360.0f
        }
    }
}
