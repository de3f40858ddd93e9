package app.dashboard.observe;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Runs on each navigation change of the patient dashboard and keeps the bottom bar, the badge and
 * the extra item up to date.
 */
public final class BottomNavSetup implements androidx.navigation.e_2.b_2 {
    public final BottomNavigationView bottomNav;
    public final PatientDashboardActivity activity;

    public BottomNavSetup(BottomNavigationView bottomNav, PatientDashboardActivity activity) {
        this.bottomNav = bottomNav;
        this.activity = activity;
    }

    @Override
    public final void a(androidx.navigation.e_2 controller, androidx.navigation.j_2 destination, Bundle bundle) {
        PatientDashboardActivity.PatientDashboardActivityCompanion companion = PatientDashboardActivity.Companion;
        BottomNavigationView bottomNav1 = bottomNav;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomNav1, "$this_with");
        PatientDashboardActivity activity1 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity1, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<unused var>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // For j2.c_2 destinations the bar, badge and items are left unchanged.
        if (!(destination instanceof j2.c_2)) {
            MenuItem item = bottomNav1.getMenu().findItem(destination.t);
            int i = 0;
            // The bar is shown only when the destination id is in its menu, and otherwise gone
            // (8).
            bottomNav1.setVisibility(item != null ? 0 : 8);
            if (destination.t == 2131363118) {
                // Drop this tab's badge once it has been opened
                com.google.android.material.navigation.d_2 menuView = bottomNav1.n;
                menuView.getClass();
                com.google.android.material.navigation.d_2.f(2131363118);
                com.google.android.material.navigation.d_2.f(2131363118);
                com.google.android.material.navigation.a_2[] items = menuView.r;
                com.google.android.material.navigation.a_2 targetItem;
                // The loop exits the block with the first item whose id matches. If nothing
                // matches, or items is null, targetItem ends up null.
                findItem: {
                    if (items != null) {
                        int length = items.length;
                        for (; i < length; i++) {
                            targetItem = items[i];
                            if (targetItem.getId() == 2131363118) {
                                break findItem;
                            }
                        }
                    }
                    targetItem = null;
                }
                // R_3 is cleared whenever it is set. It is detached from z only when z exists.
                if (targetItem != null && targetItem.R_3 != null) {
                    ImageView badgeView = targetItem.z;
                    if (badgeView != null) {
                        targetItem.setClipChildren(true);
                        targetItem.setClipToPadding(true);
                        com.google.android.material.badge.b_2.b(targetItem.R_3, badgeView);
                    }
                    targetItem.R_3 = null;
                }
                menuView.E.put(2131363118, null);
                // This runs on every visit to the destination, even when no badge was shown.
                activity1.getViewModel().onBadgeCleared();
            }
            // The extra item stays visible while the profile is invalid and the user is not
            // already on it. On its own destination it is hidden.
            if (!((WaterIntakeUiState) activity1.getViewModel().uiStateFlow.n.getValue()).isProfileValid && destination.t != 2131363103) {
                activity1.showNavItem(2131363103, 2130970434, 2131165292);
            } else {
                activity1.hideNavItem(2131363103);
            }
        }
    }
}
