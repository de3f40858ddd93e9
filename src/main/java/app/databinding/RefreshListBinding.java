/*
 * Holds the appointments screen's list and swipe layout, and a variable named viewModel whose type
 * is AppointmentsFragment. The 3 passed to super is the number of observable fields the subclass
 * registers, local ids 0 to 2. inflate goes through DataBindingUtil, which creates the binding for
 * the appointments layout.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appointments.ui.AppointmentsFragment;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AppointmentsFragment viewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RefreshListBinding(Object obj, View view, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 3);
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(AppointmentsFragment appointmentsFragment);

    public static RefreshListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.fragment_professional_appointments, root, attachToRoot);
    }
}
