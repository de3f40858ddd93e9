/*
 * TabLayout that sets every tab's minimum width before measuring, so the tabs together fill the
 * width the parent offers.
 */
package co.torravel.mivemex.common.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class MivemexTabBar(context: Context, attr: AttributeSet?) :
    TabLayout(context, attr, /*defStyleAttr*/0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spreads the available width evenly over the tabs, giving the remainder to the first ones
        if (childCount > 0) {
            // Treats the first child as the strip that holds the tab views.
            val tabStrip = getChildAt(0) as ViewGroup
            val tabsCount = tabStrip.childCount
            if (tabsCount > 0) {
                val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
                val tabWidth = screenWidth / tabsCount
                // For 1000 px and 3 tabs, tabWidth is 333 and the remainder is 1, so the widths
                // become 334, 333 and 333.
                var pendingExtraWidth = screenWidth % tabsCount
                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)
                    if (pendingExtraWidth > 0) {
                        tabView.minimumWidth = tabWidth + 1
                        pendingExtraWidth--
                    } else {
                        tabView.minimumWidth = tabWidth
                    }
                }
            }
        }

        // The minimum widths are set before the superclass measures, so this measure pass already
        // uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
