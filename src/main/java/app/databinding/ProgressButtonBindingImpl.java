/*
 * Wires the footer's button so a click asks the appointments adapter to retry loading. Bit 1 is
 * item and bit 2 the listener setup; executeBindings only attaches the click listener, once per
 * invalidateAll. The click finds the fragment through the holder's listener each time it happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.adapters.CallbackDispatcher;
import appointments.ui.AppointmentsFragment;
import appointments.ui.LoadStateFooterAdapter;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickAdapter;

public final class ProgressButtonBindingImpl extends ProgressButtonBinding implements ClickAdapter.ClickCallback {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final ClickAdapter mCallback;

    static {
        // The progress indicator is found by id and goes to slot 2; the button in slot 1 and the
        // root in slot 0 come from layout tags.
        VIEW_IDS.put(co.torravel.mivemex.R.id.progress_indicator, 2);
    }

    public ProgressButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private ProgressButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (CircularProgressIndicator) objArr[2], (MaterialButton) objArr[1]);
        // All bits are set while construction runs; invalidateAll then leaves bit 2, so the first
        // pass attaches the click listener.
        this.mDirtyFlags = -1;
        this.button.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        this.mCallback = new ClickAdapter(this);
        invalidateAll();
    }

    @Override
    public final void onClicked() {
        LoadStateFooterAdapter.LoadStateViewHolder loadStateViewHolder = this.item;
        if (loadStateViewHolder != null) {
            // The holder's listener is cast to CallbackDispatcher and its target to
            // AppointmentsFragment, whose adapter is the one retried.
            AppointmentsFragment appointmentsFragment = (AppointmentsFragment) ((CallbackDispatcher) loadStateViewHolder.listener).target;
            // With no failed load to retry, the click does nothing.
            appointmentsFragment.adapter.retry();
        }
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // setItem's bit 1 changes no view here, since the click reads item when it happens.
        if ((j2 & 2) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them, so the next pass attaches the listener
            // again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setItem((LoadStateFooterAdapter.LoadStateViewHolder) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setItem(LoadStateFooterAdapter.LoadStateViewHolder loadStateViewHolder) {
        this.item = loadStateViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
