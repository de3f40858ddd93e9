/*
 * Plugs RecyclerView into the dots-indicator attach flow. It reads the view's adapter, subscribes
 * an adapter observer that forwards changes, and builds a RecyclerPager for the page count. It
 * keeps a snap helper that the pager and its scroll listener use to find the current page.
 */
package onboarding

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView

internal class RecyclerViewAttacher(
    internal val snapHelper: SnapHelper,
) : DotsIndicatorAttacher<RecyclerView, RecyclerView.Adapter<*>>() {

    override fun getAdapter(attachable: RecyclerView): RecyclerView.Adapter<*>? =
        attachable.adapter

    override fun registerObserver(
        attachable: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        onChange: () -> Unit,
    ) {
        val observer = RecyclerAdapterObserver(onChange)
        // The observer is not stored, so it stays registered on the adapter.
        adapter.registerAdapterDataObserver(observer)
    }

    override fun createPager(
        attachable: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
    ): MivemexOnboardingSliderView.PageCountProvider = RecyclerPager(
        adapter = adapter,
        recyclerView = attachable,
        attacher = this,
    )
}
