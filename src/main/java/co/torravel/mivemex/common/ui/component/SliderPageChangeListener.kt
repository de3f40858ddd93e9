/*
 * Scroll tracker that animates the onboarding slider's dots. While a page scrolls, the current dot
 * is resized and the next dot widens in step with the offset, and their tints blend between the
 * selected and normal colors. When a page settles, the selected dot goes back to base size and the
 * slider updates its selection. The page count comes from the number of dots.
 */
package co.torravel.mivemex.common.ui.component

import app.database.Interpolation
import app.ui3.PageScrollTracker
import app.ui3.setViewWidth

class SliderPageChangeListener(private val slider: MivemexOnboardingSliderView) :
    PageScrollTracker() {

    override fun getPageCount() = slider.dots.size

    override fun onPositionOffset(offset: Float, position: Int, nextPosition: Int) {
        val dots = slider.dots
        val dot = dots[position]
        val baseDotSize = slider.dotSize
        val baseSpacingRatio = slider.spacingRatio
        val dotSize = Interpolation.interpolate(1f, offset, baseSpacingRatio - 1f, baseDotSize)
        dot.setViewWidth(dotSize.toInt())
        // With no next page in range, only the current dot is resized.
        if (nextPosition >= 0 && nextPosition < dots.size) {
            val nextDot = dots[nextPosition]
            // With dotSize 10, spacingRatio 3 and offset 0.5, the next dot becomes 10 + 2 × 10 ×
            // 0.5 = 20 px wide.
            nextDot.setViewWidth((baseDotSize + (baseSpacingRatio - 1f) * baseDotSize * offset).toInt())
            val dotBg = dot.background
            val nextDotBg = nextDot.background
            // Blending is skipped when both colors are equal, since it would change nothing.
            if (slider.selectedDotColor != slider.dotsColor) {
                val colorCurrent = slider.colorEvaluator.evaluate(offset, slider.selectedDotColor, slider.dotsColor) as Int
                val colorNext = slider.colorEvaluator.evaluate(offset, slider.dotsColor, slider.selectedDotColor) as Int
                val lastPosition = slider.pager?.pageCount()
                nextDotBg.setTint(colorNext)
                if (lastPosition != null && slider.selectedColorEnabled && position <= lastPosition) {
                    dotBg.setTint(slider.selectedDotColor)
                } else {
                    dotBg.setTint(colorCurrent)
                }
            }
        }
        // Redraws the slider after the width and tint changes.
        slider.invalidate()
    }

    override fun notifyPage(position: Int) {
        val selectedDot = slider.dots[position]
        selectedDot.setViewWidth(slider.dotSize.toInt())
        slider.updateSelectedDot(position)
    }
}
