/*
 * Restarts the appointment timer countdown each time the observed lifecycle reaches ON_RESUME and
 * ignores all other events. On either path the handler ends with a new
 * LaunchSetConfirmStateAndStartTimerCountdown coroutine in the view model's scope, on the primary
 * dispatcher, and stores its Job in timerJob. Cancellation of an earlier job is requested only
 * when that job is still active.
 */
package scheduleappointment.confirmation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.timer.AppointmentTimerViewModel;
import app.timer.LaunchSetConfirmStateAndStartTimerCountdown;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeObserver implements LifecycleEventObserver {
    public final AppointmentTimerViewModel viewModel;

    public ResumeObserver(AppointmentTimerViewModel appointmentTimerViewModel) {
        this.viewModel = appointmentTimerViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        AppointmentTimerViewModel appointmentTimerViewModel = this.viewModel;
        // This checks the captured view model on every event, not only on resume.
        Intrinsics.checkNotNullParameter(appointmentTimerViewModel, "$viewModel");
        if (event == Lifecycle.Event.ON_RESUME) {
            kotlinx.coroutines.Job activeJob = appointmentTimerViewModel.timerJob;
            // When there is no job, or it is no longer active, a new countdown is launched without
            // cancelling anything.
            if (activeJob == null || !activeJob.isActive()) {
                // The false passed here is the same on both paths, so a fresh start and a restart
                // launch identical coroutines.
                appointmentTimerViewModel.timerJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(appointmentTimerViewModel), appointmentTimerViewModel.getDispatchers().getPrimary(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchSetConfirmStateAndStartTimerCountdown(appointmentTimerViewModel, false));
                return;
            }
            // Restart the countdown: cancel the running job before launching a new one
            kotlinx.coroutines.Job runningJob = appointmentTimerViewModel.timerJob;
            // timerJob is read again and null-checked because it is a mutable field and may no
            // longer hold the value checked above.
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            // The new job replaces the cancelled one in timerJob, so a later resume cancels this
            // one in turn.
            appointmentTimerViewModel.timerJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(appointmentTimerViewModel), appointmentTimerViewModel.getDispatchers().getPrimary(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchSetConfirmStateAndStartTimerCountdown(appointmentTimerViewModel, false));
        }
    }
}
