/*
 * Inflates the physical activity search screen and keeps its top bar, refresh container, list and
 * first-load progress bar in public fields. inflate takes only the inflater and always builds the
 * layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;

/** The physical activity search screen (SearchPhysicalActivityActivity): its top bar, the list and the first load's progress. */
public final class SearchPhysicalActivityBinding {
    public final LinearLayout root;

    public final MivemexTopNav nav;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    public final ProgressBar activitySearchPhysicalActivitiesStarting;

    /**
     * Public, so the views can also be handed in directly.
     */
    public SearchPhysicalActivityBinding(LinearLayout root, MivemexTopNav nav, SwipeRefreshLayout swipeRefreshLayout,
                                         RecyclerView recyclerView, ProgressBar starting) {
        this.root = root;
        this.nav = nav;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.activitySearchPhysicalActivitiesStarting = starting;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SearchPhysicalActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params
        // until the view is added somewhere.
        LinearLayout root = (LinearLayout) inflater.inflate(co.torravel.mivemex.R.layout.activity_search_physical_activities, null, false);
        // Each lookup returns null for an id missing from the layout, and the casts let that null
        // through to the field.
        return new SearchPhysicalActivityBinding(root,
                (MivemexTopNav) root.findViewById(co.torravel.mivemex.R.id.activity_search_physical_activities_nav),
                (SwipeRefreshLayout) root.findViewById(co.torravel.mivemex.R.id.swipe_refresh_layout),
                (RecyclerView) root.findViewById(co.torravel.mivemex.R.id.recycler_view),
                (ProgressBar) root.findViewById(co.torravel.mivemex.R.id.activity_search_physical_activities_starting));
    }
}
