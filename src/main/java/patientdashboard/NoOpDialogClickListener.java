/*
 * Dialog button listener whose click does nothing beyond reading a static field of
 * PatientDashboardWidgetsFragment.
 */
package patientdashboard;

import android.content.DialogInterface;

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = PatientDashboardWidgetsFragment.initMarker;
    }
}
