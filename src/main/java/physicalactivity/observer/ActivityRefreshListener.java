/*
 * Serves PhysicalActivitiesActivity in two roles. As the swipe-to-refresh listener it reloads the
 * physical activity data and restarts the sync view model's connection check. As an event callback
 * it shows the activity recognition permission dialog when the event carries true. There, Next
 * passes control to PermissionRationaleClickListener, which requests the permission, and Not now
 * uses EmptyDialogClickListener, which does nothing.
 */
package physicalactivity.observer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.event.EventObserver;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import kotlin.jvm.internal.Intrinsics;
import co.torravel.mivemex.R;

public final class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener, EventObserver.EventCallback {
    public final PhysicalActivitiesActivity activity;

    public ActivityRefreshListener(PhysicalActivitiesActivity activitiesActivity) {
        this.activity = activitiesActivity;
    }

    @Override
    public final void onRefresh() {
        int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
        PhysicalActivitiesActivity activitiesActivity = this.activity;
        // Throws right away if the activity reference is null, instead of failing inside a view
        // model call.
        Intrinsics.checkNotNullParameter(activitiesActivity, "this$0");
        activitiesActivity.getPhysicalActivityViewModel().refresh();
        activitiesActivity.getSyncViewModel().observeConnection();
    }

    @Override
    public final void onEvent(Object obj) {
        // The payload must be a Boolean: another type throws ClassCastException and null throws
        // NullPointerException on unboxing. False shows nothing.
        if (((Boolean) obj).booleanValue()) {
            int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
            PhysicalActivitiesActivity activitiesActivity = this.activity;
            // A theme override of 0 makes the builder use the activity's own dialog theme.
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activitiesActivity, 0);
            // Cancelable, so back or a tap outside closes the dialog and neither button listener
            // runs.
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle(R.string.dialog_activity_recognition_permission_title);
            alertDialogBuilder.setMessage(R.string.dialog_activity_recognition_permission_description);
            alertDialogBuilder.setPositiveButton(R.string.view_word_next, new PermissionRationaleClickListener(activitiesActivity));
            alertDialogBuilder.setNegativeButton(R.string.view_word_not_now, new EmptyDialogClickListener());
            alertDialogBuilder.show();
        }
    }
}
