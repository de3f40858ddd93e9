/*
 * Abstract data-binding base for a list screen with pull-to-refresh. It holds the recycler, its
 * SwipeRefreshLayout and the bound WaterIntakeRecordsViewModel; the concrete subclass returned by
 * inflate applies the view model to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.measurement2.WaterIntakeRecordsViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public WaterIntakeRecordsViewModel viewModel;

    public RecyclerRefreshBinding(Object obj, View view, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        // One observable slot is reserved, which the subclass uses for the view model's isEmpty
        // LiveData.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(WaterIntakeRecordsViewModel waterIntakeRecordsViewModel);

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.fragment_measurement_types, root, attachToRoot);
    }
}
