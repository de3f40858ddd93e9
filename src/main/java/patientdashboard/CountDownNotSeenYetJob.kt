/*
 * Counts down the remaining time of a pending appointment in whole-minute ticks. It runs on a
 * coroutine stored in the view model's secondaryJob, so each new run cancels the previous one.
 * Each tick writes the remaining time into uiState. After the last partial minute, it syncs the
 * repository and reloads the widgets.
 */
package patientdashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ui.state.UiState.AppointmentsUiState.AppointmentContent.PendingAppointment
import ui.state.UiState.AppointmentsUiState.AppointmentContent.PendingAppointment.ConfirmationStatus.NotSentYet
import java.util.concurrent.TimeUnit

internal class CountDownNotSeenYetJob(
    private val durationMillis: Long,
    private val viewModel: PatientDashboardWidgetsViewModel,
) {
    /**
     * A negative duration still cancels any running countdown but starts none. A zero duration
     * skips the ticks and goes straight to the sync.
     */
    suspend fun run(scope: CoroutineScope) {
        if (viewModel.secondaryJob?.isActive == true) {
            viewModel.secondaryJob?.cancel()
        }
        if (durationMillis < 0) {
            return
        }
        viewModel.secondaryJob = scope.launch(viewModel.dispatchers.io()) {
            var millis = durationMillis
            val minuteMillis = TimeUnit.MINUTES.toMillis(1)
            // Example: 150000 ms gives 2 minutes and a 30000 ms remainder. The ticks publish
            // NotSentYet(90000) and then NotSentYet(30000), and the job then waits the last 30 s.
            val minutes = (millis / minuteMillis).toInt()
            val remainderMillis = millis.rem(minuteMillis)
            for (i in 0 until minutes) {
                delay(minuteMillis)
                ensureActive()
                millis -= minuteMillis
                val uiState = viewModel.uiState
                // The loop retries until no other writer has changed uiState between the read and
                // the set.
                while (true) {
                    val prev = uiState.value
                    var newState = uiState.value
                    // Every pending appointment widget is replaced by the updated copy of the first one found
                    val pendingAppointment =
                        newState.widgets.firstOrNull { it is PendingAppointment } as? PendingAppointment
                    // Only a NotSentYet status takes the new time; any other status is kept as it
                    // is.
                    val updatedAppointment = pendingAppointment?.copy(
                        confirmationStatus = when (pendingAppointment.confirmationStatus) {
                            is NotSentYet ->
                                NotSentYet(
                                    millis
                                )

                            else -> pendingAppointment.confirmationStatus
                        }
                    )
                    newState = newState.copy(
                        widgets = newState.widgets.mapNotNull {
                            when (it) {
                                is PendingAppointment -> updatedAppointment

                                else -> it
                            }
                        }.sortedWith(PatientDashboardWidgetsViewModel.MealOrderComparator.instance),
                    )

                    if (uiState.compareAndSet(
                            expect = prev,
                            update = newState,
                        )
                    ) {
                        break
                    }
                }
            }
            delay(remainderMillis)
            ensureActive()
            // This runs in viewModelScope, not as a child of this job, so cancelling secondaryJob
            // after this point does not stop the sync or the reload. Any failure goes to the view
            // model's exceptionHandler.
            viewModel.viewModelScope.launch(viewModel.dispatchers.io() + viewModel.exceptionHandler) {
                this@CountDownNotSeenYetJob.viewModel.selectedDateRepository.syncAll()
                viewModel.reloadWidgets()
            }
        }
    }
}
