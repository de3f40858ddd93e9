package app.databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;
import co.torravel.mivemex.elrador.ui.widget.PhysicalActivityStatsWidgetView;
import co.torravel.mivemex.elrador.ui.widget.PhysicalActivityWeekWorkoutWidgetView;

import com.google.android.material.button.MaterialButton;

public final class DashboardBinding {
    public final MaterialButton button;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView list;

    public final PhysicalActivityStatsWidgetView activityStats;

    public final PhysicalActivityStatsWidgetView secondaryStats;

    public final MivemexTopNav topNav;

    public final TextView title;

    public final PhysicalActivityWeekWorkoutWidgetView weekWorkout;

    /**
     * activityStats and secondaryStats share a type, so argument order alone decides which field
     * each gets. The CoordinatorLayout root is not kept, only its children.
     */
    public DashboardBinding(CoordinatorLayout rootView, MaterialButton button,
                            NestedScrollView scrollView, SwipeRefreshLayout refresh,
                            RecyclerView list, PhysicalActivityStatsWidgetView activityStats,
                            PhysicalActivityStatsWidgetView secondaryStats, MivemexTopNav topNav,
                            TextView title, PhysicalActivityWeekWorkoutWidgetView weekWorkout) {
        this.button = button;
        this.scrollView = scrollView;
        this.refresh = refresh;
        this.list = list;
        this.activityStats = activityStats;
        this.secondaryStats = secondaryStats;
        this.topNav = topNav;
        this.title = title;
        this.weekWorkout = weekWorkout;
    }
}
