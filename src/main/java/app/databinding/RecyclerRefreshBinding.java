package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import app.measurement2.WaterIntakeRecordsViewModel;

/**
 * Bindable swipe-to-refresh list whose spinner and refresh action depend on a
 * WaterIntakeRecordsViewModel.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public WaterIntakeRecordsViewModel viewModel;

    public RecyclerRefreshBinding(Object obj, View view, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations mark the model dirty and request a rebind; storing the field alone updates
     * nothing on screen.
     */
    public abstract void setViewModel(WaterIntakeRecordsViewModel waterIntakeRecordsViewModel);
}
