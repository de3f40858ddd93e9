/*
 * Supplies page count and current page from a RecyclerView adapter. The current position comes
 * from the snap helper of the attacher that created this object. Its scrollOffset and
 * cachedPosition are written by the scroll listener it registers, so the position reads from
 * scroll progress once any scrolling has happened.
 */
package onboarding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView
import co.torravel.mivemex.common.ui.component.SliderPageChangeListener

internal class RecyclerPager(
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView,
    private val attacher: RecyclerViewAttacher,
) : MivemexOnboardingSliderView.PageCountProvider {

    internal var scrollOffset: Int = 0

    private var callback: RecyclerDotsScrollListener? = null

    /**
     * Null until the first scroll event that finds a snap view; after that it is never reset here.
     */
    var cachedPosition: Int? = null

    override fun getCurrentPosition(): Int {
        // The fallback asks the snap helper for the snapped child and reads its adapter position.
        // It returns 0 when there is no layout manager or no snapped view.
        return cachedPosition ?: run {
            val layoutManager = recyclerView.layoutManager
            val snapView = layoutManager?.let { attacher.snapHelper.findSnapView(it) }
            val position =
                if (layoutManager == null || snapView == null) null else (recyclerView.layoutManager as LinearLayoutManager).getPosition(snapView)
            return position ?: return@run 0
        }
    }

    override fun hasItems(): Boolean = adapter.itemCount > 0

    override fun getCount(): Int = adapter.itemCount

    override fun registerListener(listener: SliderPageChangeListener) {
        val scrollListener = RecyclerDotsScrollListener(this, attacher, listener)
        recyclerView.addOnScrollListener(scrollListener)
        callback = scrollListener
    }

    override fun unregisterListener() {
        // Removes only the listener added by the most recent registerListener call.
        callback?.let(recyclerView::removeOnScrollListener)
    }
}
