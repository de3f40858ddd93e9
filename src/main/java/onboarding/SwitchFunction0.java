/*
 * Zero-argument Kotlin function whose action is chosen by kind and applied to a single target
 * object. Some kinds act and return Unit: posting work on an onboarding slider view, running a
 * wrapped function, warning on the appointment screen, or reloading a web navigator. Others return
 * a value read from the target: the web view's content, the conversations source, the food and
 * PrivaVex DAOs, or the family invite error. The target must have the type its kind casts to, or
 * invoke throws ClassCastException.
 */
package onboarding;

import app.android.AndroidUtils;

import app.back.DispatchRunnable;

import app.privavex.PrivaVexManager;

import app.webview.ReloadSuspend;

import app.webview.WebNavigator;

import app.webview.WebViewState;

import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView;
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState;
import co.torravel.mivemex.scheduleappointment.ui.ScheduleAppointmentFragment;

import compose.ComposeState;

import conversation.viewmodel.PatientConversationsViewModel;

import kotlin.Unit;

import coroutines.CoroutineBuilders;

import food.manager.FoodManagerImpl;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                MivemexOnboardingSliderView mivemexOnboardingSliderView = (MivemexOnboardingSliderView) target;
                // post queues the runnable on the view's message queue, so it runs later on the UI
                // thread rather than inside this call.
                mivemexOnboardingSliderView.post(new DispatchRunnable(mivemexOnboardingSliderView, 5));
                return Unit.INSTANCE;
            case 1:
                // Reads the current web content value at call time, so each invocation can return
                // a different value.
                return ((WebViewState) target).webContent.getValue();
            case 2:
                PatientConversationsViewModel patientConversationsViewModel = (PatientConversationsViewModel) target;
                // Returns whatever the repository's source holds when invoked, not a value
                // captured earlier.
                return patientConversationsViewModel.repository.source.get();
            case 3:
                FoodManagerImpl foodManagerImpl = (FoodManagerImpl) target;
                return foodManagerImpl.daoSession.foodDao;
            case 4:
                PrivaVexManager privaVexManager = (PrivaVexManager) target;
                return privaVexManager.daoSession.privaVexBelteDorDao;
            case 5:
                // The target state's current value must be a FamilyInviteUiState; its error field
                // is returned and may change between calls.
                return ((FamilyInviteUiState) ((ComposeState) target).getValue()).error;
            case 6:
                Function0 function0 = (Function0) target;
                // Runs the wrapped function and discards its result, always returning Unit.
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                ScheduleAppointmentFragment scheduleAppointmentFragment = (ScheduleAppointmentFragment) target;
                boolean isNotificationsEnabled = AndroidUtils.isNotificationsEnabled(scheduleAppointmentFragment.requireContext());
                // Only when notifications are disabled is the default error message shown; when
                // enabled nothing happens.
                if (!isNotificationsEnabled) {
                    String string = scheduleAppointmentFragment.getString(R.string.error_default);
                    scheduleAppointmentFragment.showMessage(string);
                }
                return Unit.INSTANCE;
            default:
                WebNavigator webNavigator = (WebNavigator) target;
                // Launches ReloadSuspend in the navigator's own scope and returns at once, without
                // waiting for the reload to finish.
                CoroutineBuilders.launch(webNavigator.scope, null, null, new ReloadSuspend(webNavigator, null), 3);
                return Unit.INSTANCE;
        }
    }
}
