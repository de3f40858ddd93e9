/*
 * Dialog item listener that turns the picked index into a WaterIntakeNotificationsStatus. It
 * launches UpdateWaterIntakeStatusCoroutine on the dashboard view model's IO dispatcher with its
 * exception handler, then dismisses the dialog.
 */
package patientdashboard;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import builders.BuildersKt;
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import coroutines.CoroutineContext;
import dispatch.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import scope.CoroutineScope;

public final class WaterIntakeStatusClickListener implements DialogInterface.OnClickListener {
    public final PatientDashboardWidgetsFragment fragment;

    public WaterIntakeStatusClickListener(PatientDashboardWidgetsFragment patientDashboardWidgetsFragment) {
        this.fragment = patientDashboardWidgetsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = PatientDashboardWidgetsFragment.initMarker;
        PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(patientDashboardWidgetsFragment, "this$0");
        DashboardWidgetsViewModel viewModel = patientDashboardWidgetsFragment.getDashboardViewModel();
        // The index is boxed and used as the code key of byCode; for example, which = 1 looks up
        // byCode.get(1). An index with no entry gives null, and the check below then throws before
        // anything is launched.
        Integer code = which;
        WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) WaterIntakeNotificationsStatus.byCode.get(code);
        Intrinsics.checkNotNullExpressionValue(status, "valueOf(...)");
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = viewModel.dispatcherProvider.io();
        DashboardExceptionHandler exceptionHandler = viewModel.exceptionHandler;
        // The exception handler and IO dispatcher are combined into one context. The coroutine
        // runs in viewModelScope, so dismissing the dialog right after does not cancel it.
        BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, dispatcher), null,
                new UpdateWaterIntakeStatusCoroutine(viewModel, status, null), 2);
        dialogInterface.dismiss();
    }
}
