/*
 * Positive-button handler of the permission explanation dialog. It asks the system for the
 * activity recognition permission through the activity's permission launcher. The grant or denial
 * goes to the callback that launcher was registered with, not to this class.
 */
package physicalactivity.observer;

import android.content.DialogInterface;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {

    public final PhysicalActivitiesActivity activity;

    public PermissionRationaleClickListener(PhysicalActivitiesActivity activitiesActivity) {
        this.activity = activitiesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int what) {
        int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
        PhysicalActivitiesActivity activitiesActivity = this.activity;
        Intrinsics.checkNotNullParameter(activitiesActivity, "this$0");
        activitiesActivity.getPermissionLauncher().launch("android.permission.ACTIVITY_RECOGNITION");
    }
}
