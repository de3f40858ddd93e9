/*
 * Passes ViewPager2 scroll progress on to the slider listener and drops the pixel offset.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2
import co.torravel.mivemex.common.ui.component.SliderPageChangeListener

internal class ViewPagerPageChangeListener(
    private val listener: SliderPageChangeListener,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        listener.onPageScrolled(position, positionOffset)
    }
}
