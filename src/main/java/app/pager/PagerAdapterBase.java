/*
 * Abstract base for a pager adapter. It owns an observable for data-set listeners, and subclasses
 * must supply fragment destruction, change notification, state restore and update start.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class PagerAdapterBase {

    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * The empty block makes the caller wait until any thread holding this adapter's lock in a
     * synchronized section has released it.
     */
    public final void awaitIdle() {
        // Only acquires and releases this adapter's monitor
        synchronized (this) {
        }
    }

    public abstract void destroyFragment(int i, Fragment fragment);

    public abstract void notifyDataChanged();

    public abstract void restoreAdapterState(Parcelable parcelable, ClassLoader classLoader);

    public abstract void startUpdate(ViewGroup viewGroup);
}
