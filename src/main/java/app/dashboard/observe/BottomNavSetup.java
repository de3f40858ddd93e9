/*
 * Updates the dashboard's bottom navigation bar each time the nav controller reaches a new
 * destination, using the bar and its owning activity given at construction. A non-floating
 * destination shows the bar only when the bar's menu has an item with that destination's id.
 * Reaching the challenges tab also clears that tab's badge and the view model's pending challenge
 * updates. Last, showNavItem or hideNavItem is called for id 2131363103, depending on whether the
 * view model's current UI state reports a valid profile.
 */
package app.dashboard.observe;

import android.os.Bundle;
import android.view.MenuItem;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import co.torravel.mivemex.R;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavSetup implements NavController.OnDestinationChangedListener {
    public final BottomNavigationView bottomNav;
    public final PatientDashboardActivity activity;

    public BottomNavSetup(BottomNavigationView bottomNav, PatientDashboardActivity activity) {
        this.bottomNav = bottomNav;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        PatientDashboardActivity.PatientDashboardActivityCompanion companion = PatientDashboardActivity.PatientDashboardActivityCompanion;
        BottomNavigationView bottomNav1 = bottomNav;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomNav1, "$this_with");
        PatientDashboardActivity activity1 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity1, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<unused var>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // For floating (dialog) destinations the bar, badge and items are left unchanged.
        if (!(destination instanceof FloatingWindow)) {
            MenuItem item = bottomNav1.getMenu().findItem(destination.getId());
            // Example: a destination with no menu item makes findItem return null, so visibility
            // is set to 8 (View.GONE); any destination in the menu sets 0 (View.VISIBLE).
            bottomNav1.setVisibility(item != null ? 0 : 8);
            if (destination.getId() == R.id.patientMivemexCareChallenges) {
                // Drop this tab's badge once it has been opened
                bottomNav1.removeBadge(R.id.patientMivemexCareChallenges);
                activity1.getViewModel().clearChallengeUpdates();
            }
            // With an invalid profile, showNavItem is called with the yellow attribute and the
            // badge offset dimension on every destination except 2131363103 itself, which gets
            // hideNavItem; a valid profile always gets hideNavItem.
            if (!activity1.getViewModel().getUiState().getValue().isProfileValid() && destination.getId() != 2131363103) {
                activity1.showNavItem(2131363103, co.torravel.mivemex.common.ui.R.attr.yellow_500, co.torravel.mivemex.common.ui.R.dimen.bottom_navigation_view_menu_badge_vertical_offset);
            } else {
                activity1.hideNavItem(2131363103);
            }
        }
    }
}
