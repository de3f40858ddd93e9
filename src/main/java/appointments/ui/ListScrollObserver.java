/*
 * Watches the paged adapter and marks rows changed whenever a change touches position 0.
 * AppointmentViewHolder writes its date header only while at position 0, so the rows moving into
 * or out of the first slot have to rebind.
 */
package appointments.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScrollObserver extends RecyclerView.AdapterDataObserver {
    public final AppointmentsFragment fragment;

    public ListScrollObserver(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeInserted(int position, int itemCount) {
        if (position == 0) {
            // Inserting 2 items at 0 marks positions 0 to 3 as changed, which covers the new rows
            // and the two rows pushed below them.
            fragment.adapter.notifyItemRangeChanged(position, itemCount + 2);

        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (fromPosition == 0) {
            // A move from or to position 0 rebinds the first three rows, whatever itemCount is.
            fragment.adapter.notifyItemRangeChanged(fromPosition, 3);
        }

        else if(toPosition == 0) {
            // toPosition is 0 in this branch, so this also starts at position 0.
            fragment.adapter.notifyItemRangeChanged(toPosition, 3);
        }
    }

    @Override
    public void onItemRangeRemoved(int position, int itemCount) {
        if (position == 0) {
            // Removing 1 item at 0 marks positions 0 to 2 as changed, so the rows sliding into the
            // top slot rebind.
            fragment.adapter.notifyItemRangeChanged(position, itemCount+2);
        }
    }
}
