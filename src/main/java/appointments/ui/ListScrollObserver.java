package appointments.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reacts only to changes that start at position 0, which is where the card showing its own date
 * label sits.
 */
public final class ListScrollObserver extends RecyclerView.AdapterDataObserver {
    public final AppointmentsFragment fragment;

    public ListScrollObserver(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(int position, int itemCount) {
        if (position == 0) {
            // Covers the changed range plus two more rows.
            fragment.adapter.k(position, itemCount + 2);

        }
    }

    @Override
    public void e(int position, int itemCount) {
        if (position == 0) {
            fragment.adapter.k(position, 3);
        }

        else if(itemCount == 0) {
            // itemCount is 0 in this branch, so this also starts at position 0.
            fragment.adapter.k(itemCount, 3);
        }
    }

    @Override
    public void f(int position, int itemCount) {
        if (position == 0) {
            fragment.adapter.k(position, itemCount+2);
        }
    }
}
