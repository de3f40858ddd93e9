/*
 * Keeps a SwipeRefreshLayout's spinner in step with the conversation UI state and sends
 * pull-to-refresh gestures to the view model as a coroutine. Each setter sets a bit in mDirtyFlags
 * and requests a rebind: 1 for state, 2 for viewModel, 4 for the one-time listener setup done by
 * invalidateAll. executeBindings takes and clears those bits under the lock and writes only the
 * views that the set bits touch. The gesture callback reads viewModel when the gesture happens, so
 * a later setViewModel takes effect without rebinding the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import app.mivemex.injection.ProfessionalConversationsUiState;
import conversation.viewmodel.ProfessionalConversationsViewModel;
import co.torravel.mivemex.R;
import conversation.viewmodel.RefreshConversationsContinuationKt;
import app.ui.listener.RefreshAdapter;

public final class ListRefreshBindingImpl extends ListRefreshBinding implements RefreshAdapter.RefreshCallback {
    /**
     * The list is found by id and goes to slot 1 of the array that mapBindings fills; the
     * SwipeRefreshLayout is read from slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit set of pending changes; it is read and written only inside synchronized(this) blocks.
     */
    public long mDirtyFlags;
    public final RefreshAdapter mCallback;

    static {
        VIEW_IDS.put(R.id.professional_conversations_list, 1);
    }

    public ListRefreshBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into a 2-slot array, which the private constructor casts
        // into the view fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private ListRefreshBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[1], (SwipeRefreshLayout) objArr[0]);
        // All bits are set while construction runs; invalidateAll at the end replaces them with 4,
        // so the first pass attaches the listener and, because 5 & 4 is non-zero, also calls
        // setRefreshing(false) while state is still null.
        this.mDirtyFlags = -1;
        // Clears the tag the layout used so mapBindings could find this view.
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // Created after the views are stored; it forwards the layout's refresh events to onRefresh
        // below.
        this.mCallback = new RefreshAdapter(this);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 20 is the variable id for viewModel and 13 for state; any other id returns false so the
        // caller knows it was not taken.
        if (variableId == 20) {
            setViewModel((ProfessionalConversationsViewModel) variable);
            return true;
        }
        if (variableId == 13) {
            setState((ProfessionalConversationsUiState) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(ProfessionalConversationsViewModel professionalConversationsViewModel) {
        this.viewModel = professionalConversationsViewModel;
        synchronized (this) {
            // No mask in executeBindings tests bit 2, so a new view model alone changes no view;
            // it is only read when a refresh gesture arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        // A local copy, so the null check and the launch use the same reference even if
        // setViewModel runs in between.
        ProfessionalConversationsViewModel professionalConversationsViewModel = this.viewModel;
        if (professionalConversationsViewModel != null) {
            // The refresh runs in the view model's coroutine scope, so it is tied to the view
            // model's life, not to this binding's.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(professionalConversationsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> RefreshConversationsContinuationKt.refreshConversations(professionalConversationsViewModel, continuation));
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfessionalConversationsUiState professionalConversationsUiState = this.state;
        // Mask 5 is state bit 1 plus setup bit 4; for example after setState the flags are 1, 5 &
        // 1 = 1, and the spinner takes state.isRefreshing(), or false when state is null.
        long j2 = 5 & j;
        boolean z = j2 != 0 && professionalConversationsUiState != null ? professionalConversationsUiState.isRefreshing() : false;
        // Bit 4 is set only by invalidateAll, so the listener is attached once per invalidation,
        // not on every state change.
        if ((j & 4) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback);
        }
        if (j2 != 0) {
            this.refreshLayout.setRefreshing(z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the viewModel bit that executeBindings does
            // not act on.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; a pending state bit is dropped, but
            // bit 4 is inside mask 5, so the state is rebound anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so change notices never mark anything dirty.
        return false;
    }

    @Override
    public final void setState(ProfessionalConversationsUiState professionalConversationsUiState) {
        this.state = professionalConversationsUiState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
