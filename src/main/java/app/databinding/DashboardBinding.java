/*
 * Inflates the weekly physical-activity screen and resolves its views once by id into final
 * fields, so callers reach the list, stats widgets, refresh control and top nav without further
 * lookups. No field is checked for null, so an id absent from the layout leaves its field null. A
 * view of another type throws ClassCastException during inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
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
    public final CoordinatorLayout root;

    /**
     * Filled from the activity_physical_activities_google_fit id.
     */
    public final MaterialButton button;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView list;

    /**
     * Filled from the activity_physical_activities_steps id. secondaryStats, of the same widget
     * type, comes from the activity_physical_activities_energy id.
     */
    public final PhysicalActivityStatsWidgetView activityStats;

    public final PhysicalActivityStatsWidgetView secondaryStats;

    public final MivemexTopNav topNav;

    /**
     * Filled from the activity_physical_activities_tv_empty id.
     */
    public final TextView title;

    public final PhysicalActivityWeekWorkoutWidgetView weekWorkout;

    /**
     * The ten arguments are positional, and inflate passes its lookups in exactly this order.
     */
    public DashboardBinding(CoordinatorLayout rootView, MaterialButton button,
                            NestedScrollView scrollView, SwipeRefreshLayout refresh,
                            RecyclerView list, PhysicalActivityStatsWidgetView activityStats,
                            PhysicalActivityStatsWidgetView secondaryStats, MivemexTopNav topNav,
                            TextView title, PhysicalActivityWeekWorkoutWidgetView weekWorkout) {
        this.root = rootView;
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

    public CoordinatorLayout getRoot() {
        return root;
    }

    /** The week's physical activities screen (activity_physical_activities). */
    public static DashboardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_* attributes are not resolved against
        // any parent.
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(co.torravel.mivemex.R.layout.activity_physical_activities, null, false);
        return new DashboardBinding(root,
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_google_fit),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_scroll),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_refresh),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_list),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_steps),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_energy),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_top_nav),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_tv_empty),
                root.findViewById(co.torravel.mivemex.R.id.activity_physical_activities_week_workout));
    }
}
