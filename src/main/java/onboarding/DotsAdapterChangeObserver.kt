/*
 * Turns every kind of RecyclerView adapter data event into a call to one no-argument callback:
 * full change, range change with or without payload, insert, remove and move. The positions,
 * counts and payload are dropped, so the receiver only learns that something changed and must
 * re-read the adapter itself.
 */
package onboarding

import androidx.recyclerview.widget.RecyclerView

internal class DotsAdapterChangeObserver(private val onChange: () -> Unit) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        onChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The base implementation forwards to the two-argument overload above.
        super.onItemRangeChanged(positionStart, itemCount, payload)
        onChange()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChange()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChange()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChange()
    }
}
