/*
 * Supplies page count and current page straight from a ViewPager2. It wraps the slider's listener
 * in a page-change callback it keeps so it can be removed later.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2
import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView
import co.torravel.mivemex.common.ui.component.SliderPageChangeListener

internal class ViewPager2Pager(
    private val viewPager: ViewPager2,
) : MivemexOnboardingSliderView.PageCountProvider {

    override fun unregisterListener() {
        // Does nothing if registerListener was never called.
        pageListener?.let(viewPager::unregisterOnPageChangeCallback)
    }

    override fun getCurrentPosition(): Int = viewPager.currentItem

    /**
     * Checks the adapter's items, so it agrees with getCount.
     */
    override fun hasItems(): Boolean = getCount() != 0

    /**
     * Counts 0 when no adapter is set, so hasItems is then false.
     */
    override fun getCount(): Int = viewPager.adapter?.itemCount ?: 0

    private var pageListener: ViewPagerPageChangeListener? = null

    override fun registerListener(listener: SliderPageChangeListener) {
        val innerListener = ViewPagerPageChangeListener(listener)
        viewPager.registerOnPageChangeCallback(innerListener)
        pageListener = innerListener
    }
}
