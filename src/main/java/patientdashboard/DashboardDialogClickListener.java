/*
 * Dialog button listener that starts the fitness disconnect. It builds a SignInExceptionHandler
 * for the fitness view model and launches DisconnectCoroutine in that view model's scope,
 * whichever button was pressed.
 */
package patientdashboard;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import builders.BuildersKt;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import fitness.viewmodel.DisconnectCoroutine;
import fitness.viewmodel.FitnessDataViewModel;
import fitness.viewmodel.SignInExceptionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    public final PatientDashboardWidgetsFragment fragment;

    public DashboardDialogClickListener(PatientDashboardWidgetsFragment patientDashboardWidgetsFragment) {
        this.fragment = patientDashboardWidgetsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = PatientDashboardWidgetsFragment.initMarker;
        PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(patientDashboardWidgetsFragment, "this$0");
        FitnessDataViewModel viewModel = patientDashboardWidgetsFragment.getFitnessViewModel();
        SignInExceptionHandler exceptionHandler = new SignInExceptionHandler(viewModel);
        // The coroutine runs in viewModelScope, so its lifetime follows the view model rather than
        // the dialog. The null start argument with flag 2 leaves the start mode at its default.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), exceptionHandler, null, new DisconnectCoroutine(viewModel, null), 2);
    }
}
