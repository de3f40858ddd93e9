/*
 * Handles a dialog button press by kind: kind 0 runs the archive state's success callback, kind 1
 * runs the action of the option at the pressed index, and any other kind launches a disconnect of
 * the fitness sync in the view model's scope.
 */
package app.mivemex.injection;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import fitness.viewmodel.DisconnectCoroutineKt;
import fitness.viewmodel.FitnessDataViewModel;
import fitness.viewmodel.SignInExceptionHandler;

import ui.state.NextAppointmentWidgetManageButtonUiState;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((ToggleArchiveProfessionalConversationUiState) target).getOnSuccess().invoke();
                break;
            case 1: {
                NextAppointmentWidgetManageButtonUiState state = (NextAppointmentWidgetManageButtonUiState) target;
                // which is used as an index into the options list, so the dialog items must be in
                // the same order as getOptions.
                state.getOptions().get(which).getAction().invoke();
                break;
            }
            default: {
                PhysicalActivitiesActivity activity = (PhysicalActivitiesActivity) target;
                FitnessDataViewModel syncViewModel = activity.getSyncViewModel();
                SignInExceptionHandler handler = new SignInExceptionHandler(syncViewModel);
                // Failures in the coroutine go to the SignInExceptionHandler built with the same
                // view model.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(syncViewModel), handler, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DisconnectCoroutineKt.disconnect(syncViewModel, continuation));
                break;
            }
        }
    }
}
