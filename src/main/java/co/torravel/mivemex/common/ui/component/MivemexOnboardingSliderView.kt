/*
 * Draws a row of square dots, one per page of a ViewPager2, with the current page's dot blue and
 * the others light grey. attachTo keeps the pager and hooks refresh to the adapter's data changes
 * and to page selection, and each refresh removes every dot and rebuilds the row. The data
 * observer is registered only if the pager already has an adapter when attachTo runs.
 */
package co.torravel.mivemex.common.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The onboarding pages' dots: one dot a page of the attached pager, the shown page's dot in the selected colour.
 */
class MivemexOnboardingSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager2? = null

    fun attachTo(pager: ViewPager2) {
        viewPager = pager
        pager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
    }

    fun refresh() {
        val pager = viewPager ?: return
        removeAllViews()
        // Converts 8 dp to pixels and uses it as each dot's width, height and end margin, so at
        // density 2.0 that is 16 px.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(pager.adapter?.itemCount ?: 0) { page ->
            addView(View(context).apply {
                setBackgroundColor(if (page == pager.currentItem) Color.rgb(33, 150, 243) else Color.LTGRAY)
            }, LayoutParams(size, size).apply { marginEnd = size })
        }
    }
}
