/*
 * Turns horizontal RecyclerView scrolling into page-scroll events for the dots by accumulating dx
 * in the shared pager state. It divides that offset by the snapped item's inner width.
 */
package onboarding

import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.common.ui.component.SliderPageChangeListener

internal class RecyclerDotsScrollListener(
    private val pagerState: RecyclerPager,
    private val attacher: RecyclerViewAttacher,
    private val listener: SliderPageChangeListener,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        pagerState.scrollOffset += dx
        attacher.snapHelper.findSnapView(recyclerView.layoutManager)?.let { view ->
            val width = view.width - view.paddingLeft - view.paddingRight
            // A snap view that is not laid out yet, or has zero width, gives no event.
            if (width <= 0) return
            val page = pagerState.scrollOffset / width
            pagerState.cachedPosition = page
            // With a width of 1000 and an offset of 2500, this reports page 2 and an offset of
            // 0.5.
            val positionOffset = (pagerState.scrollOffset % width).toFloat() / width
            listener.onPageScrolled(page, positionOffset)
        }
    }
}
