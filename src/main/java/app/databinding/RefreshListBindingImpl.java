/*
 * Binds the appointments screen. A swipe refreshes the fragment's list adapter, and the spinner
 * follows the view model's isLoading flag. A text view shows the fragment's headerTitle and is
 * visible while messageVisible is true. Three observed sources are registered as local fields: 0
 * is messageVisible, 1 is headerTitle and 2 is isLoading. Their changes set bits 1, 2 and 4, the
 * fragment variable sets 8 and invalidateAll sets 16. Each view write is gated by a mask made of
 * its own source bit plus 8 and 16, so a new fragment or an invalidation recomputes every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appointments.ui.AppointmentsFragment;
import app.binding.TextInputBindings;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.RefreshAdapter;

public final class RefreshListBindingImpl extends RefreshListBinding implements RefreshAdapter.RefreshCallback {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final TextView textView;
    public final RefreshAdapter mCallback;

    static {
        // The list is found by id and goes to slot 3; the root, the text view and the swipe layout
        // come from tags in slots 0 to 2.
        VIEW_IDS.put(co.torravel.mivemex.R.id.professional_appointments_list, 3);
    }

    public RefreshListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    private RefreshListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[3], (SwipeRefreshLayout) objArr[2]);
        // All bits are set while construction runs; invalidateAll then leaves 16, which lies in
        // every mask.
        this.mDirtyFlags = -1;
        this.refreshLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        TextView textView2 = (TextView) objArr[1];
        this.textView = textView2;
        textView2.setTag(null);
        setRootTag(view);
        this.mCallback = new RefreshAdapter(this);
        invalidateAll();
    }

    /**
     * Field 0, messageVisible, sets bit 1 only for property id 0.
     */
    public final boolean onChangeStatus(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Field 1, headerTitle, sets bit 2 only for property id 0.
     */
    public final boolean onChangeMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onRefresh() {
        AppointmentsFragment appointmentsFragment = this.viewModel;
        if (appointmentsFragment != null) {
            // A pull reloads the fragment's adapter; with no fragment set the gesture does nothing
            // here.
            appointmentsFragment.adapter.refresh();
        }
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentsFragment appointmentsFragment = this.viewModel;
        ObservableBoolean observableBoolean = null;
        String str;
        int i;
        boolean z;
        // 31 covers all five bits.
        if ((31 & j2) != 0) {
            // Mask 25 is 16 + 8 + 1. For example, after messageVisible changes the flags are 1: 1
            // & 25 is non-zero, so visibility is recomputed, while 1 & 26 and 1 & 28 are zero, so
            // text and spinner are left alone.
            long j = j2 & 25;
            if (j != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> o_2 = appointmentsFragment != null ? appointmentsFragment.viewModel.messageVisible : null;
                // Moves field 0's observer to the current LiveData, so a new fragment stops
                // updates from the old one; LiveData changes arrive only while the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, o_2);
                // safeUnbox turns a null value into false, which hides the text.
                boolean t = ViewDataBinding.safeUnbox(o_2 != null ? o_2.getValue() : null);
                if (j != 0) {
                    j2 |= t ? 64 : 32;
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                i = !t ? 8 : 0;
            } else {
                i = 0;
            }
            if ((26 & j2) != 0) {
                androidx.lifecycle.MutableLiveData<String> o_22 = appointmentsFragment != null ? appointmentsFragment.headerTitle : null;
                updateLiveDataRegistration(1, o_22);
                if (o_22 != null) {
                    str = o_22.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((28 & j2) != 0) {
                if (appointmentsFragment != null) {
                    // isLoading() is called again on each pass that needs it, and field 2's
                    // registration follows the object it returns.
                    observableBoolean = appointmentsFragment.viewModel.isLoading();
                }
                updateRegistration(2, observableBoolean);
                // With no fragment or no flag the spinner is turned off.
                z = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                z = false;
            }
        } else {
            str = null;
            i = 0;
            z = false;
        }
        // Bit 16 is set only by invalidateAll, so the refresh listener is attached once per
        // invalidation.
        if ((j2 & 16) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback);
        }
        if ((j2 & 28) != 0) {
            this.refreshLayout.setRefreshing(z);
        }
        if ((j2 & 26) != 0) {
            TextInputBindings.setTextIfChanged(this.textView, str);
        }
        if ((j2 & 25) != 0) {
            this.textView.setVisibility(i);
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
            // Replaces the bits rather than adding to them; 16 lies in every mask, so all three
            // views are rebound anyway.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The local id alone picks the handler; the cast object is not read.
        if (i == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            return onChangeStatus(i2);
        }
        if (i == 1) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            return onChangeMessage(i2);
        }
        if (i != 2) {
            return false;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) obj;
        // ObservableBoolean reports its change with property id 0; any other id is ignored.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 9 is the variable id for viewModel; any other id returns false.
        if (variableId == 9) {
            setViewModel((AppointmentsFragment) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(AppointmentsFragment appointmentsFragment) {
        this.viewModel = appointmentsFragment;
        synchronized (this) {
            // Bit 8 lies in masks 25, 26 and 28, so a new fragment recomputes all three values and
            // re-registers all three sources.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
}
