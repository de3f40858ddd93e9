/*
 * Pauses the auto-advance of news cards while the widget list scrolls and restarts it when
 * scrolling stops. Only NewsViewHolder items that are fully on screen are affected.
 */
package patientdashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.ui3.PatientDashboardWidgetsAdapter

class WidgetScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // NO_POSITION means no item is fully visible, for example when one tall item fills the
        // list. In that case, or when the range is inverted, the loop is skipped.
        if (firstVisible == RecyclerView.NO_POSITION || firstVisible > lastVisible) return
        for (position in firstVisible..lastVisible) {
            val vh = recyclerView.findViewHolderForLayoutPosition(position)
                    as? PatientDashboardWidgetsAdapter.NewsViewHolder ?: continue
            // When idle, the advance is cancelled and then scheduled again, which restarts its
            // timing. Dragging or settling only cancels it. Items that are partly visible keep
            // their current state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                vh.autoAdvance.cancelAdvance()
                vh.autoAdvance.scheduleAdvance()
            } else {
                vh.autoAdvance.cancelAdvance()
            }
        }
    }
}
