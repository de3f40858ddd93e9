/*
 * Dialog button listener that requests the ACTIVITY_RECOGNITION permission through the fragment's
 * activityRecognitionPermissionResult launcher, whatever button index it is given.
 */
package patientdashboard;

import android.content.DialogInterface;

import activityresult.ResultLauncher;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecognitionRequestClickListener implements DialogInterface.OnClickListener {
    public final PatientDashboardWidgetsFragment fragment;

    public ActivityRecognitionRequestClickListener(PatientDashboardWidgetsFragment patientDashboardWidgetsFragment) {
        this.fragment = patientDashboardWidgetsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = PatientDashboardWidgetsFragment.initMarker;
        PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(patientDashboardWidgetsFragment, "this$0");
        ResultLauncher<String> launcher = patientDashboardWidgetsFragment.activityRecognitionPermissionResult;
        if (launcher != null) {
            // The launcher must be initialized before the dialog is clicked. If it is null,
            // throwUninitializedPropertyAccessException throws and no request is made.
            launcher.launch("android.permission.ACTIVITY_RECOGNITION");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityRecognitionPermissionResult");
            throw null;
        }
    }
}
