/*
 * Ties a SwipeRefreshLayout's spinner to the view model's isEmpty LiveData and routes refresh
 * requests back into the view model. Setting the view model or a change in isEmpty marks dirty
 * bits. executeBindings reads isEmpty, registers for its changes and passes it to setRefreshing.
 * onRefresh posts true to isEmpty along with a saveResult event, which shows the spinner on the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import app.util.event.Event;
import app.ui.listener.RefreshAdapter;
import app.measurement2.WaterIntakeRecordsViewModel;
import co.torravel.mivemex.R;

public final class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding implements RefreshAdapter.RefreshCallback {
    /**
     * The view with id statusText fills slot 1, which the constructor passes on as the
     * RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusText, 1);
    }

    /**
     * Dirty bits: 1 is isEmpty changed, 2 is view model set and 4 is full rebind; -1 marks
     * everything until invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final RefreshAdapter mCallback4;

    public RecyclerRefreshBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]
        );
        refreshLayout.setTag(null);
        setRootTag(root);
        // mCallback4 is built with this binding as its RefreshCallback and is installed as the
        // refresh listener on the first full rebind.
        mCallback4 = new RefreshAdapter(this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int branch) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelIsEmpty((LiveData<?>) localFieldObject, branch);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<?> localFieldObject, int bindingField) {
        // Only branch 0 marks bit 1; the LiveData sits in slot 0, registered by executeBindings.
        if (bindingField == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 21) {
            setViewModel((WaterIntakeRecordsViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(WaterIntakeRecordsViewModel waterIntakeRecordsViewModel) {
        this.viewModel = waterIntakeRecordsViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaterIntakeRecordsViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelIsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = false;
        // Mask 7 covers every bit, so isEmpty is re-read and re-registered on any change; a null
        // view model or a null value gives false, which stops the spinner.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelIsEmpty = viewModel.isEmpty;
            }
            updateLiveDataRegistration(0, viewModelIsEmpty);
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
        }
        // The listener is set only on a full rebind.
        if ((dirtyFlags & 4L) != 0) {
            refreshLayout.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 7L) != 0) {
            refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty);
        }
    }
    @Override
    public final void onRefresh() {
        WaterIntakeRecordsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // postValue delivers on the main thread later. Once isEmpty is true, the registered
            // observer marks bit 1 and the next pass calls setRefreshing(true). With a null view
            // model the refresh does nothing.
            viewModel.isEmpty.postValue(true);
            viewModel.saveResult.postValue(new Event<>(true));
        }
    }
}
