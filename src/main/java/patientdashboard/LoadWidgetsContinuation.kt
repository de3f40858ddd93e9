/*
 * Loads the patient dashboard's widgets concurrently and publishes them to the view model's UI
 * state. The outer invoke cancels earlier jobs, runs WidgetsUiStateContinuation on the IO
 * dispatcher, saves a load timestamp and then clears the starting and refreshing flags.
 * WidgetsUiStateContinuation fetches the patient once and starts six traced loaders under one
 * coroutineScope. One loader awaits the appointment loader's Deferred, so it always finishes after
 * that loader. Null results are dropped and the rest are sorted before being returned.
 */
package patientdashboard

import co.torravel.mivemex.patient.data.local.PatientEntity
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.awaitSingleOrNull
import java.time.LocalDateTime
import ui.state.UiState
import ui.state.UiState.AppointmentsUiState.AppointmentContent
import ui.state.UiState.FitnessUiState
import ui.state.UiState.PrivaVexUiState
import ui.state.UiState.NewsUiState
import ui.state.UiState.WaterIntakeUiState
import ui.state.UiState.TicketChallengeWidgetUiState
import app.database.DateTimeUtils

class LoadWidgetsContinuation(
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    suspend operator fun invoke() {
        // Runs before anything else, ahead of the fetch and the widget load below.
        viewModel.cancelJobs()
        val unvalidatedJob = viewModel.privaVexUseCase.fetchLastLoadTimestamp()

        // Load all widgets in parallel using coroutines
        val widgets = withContext(viewModel.dispatchers.io()) {
            // Suspends until every loader has returned; if any loader throws, the exception leaves
            // coroutineScope and the steps below are skipped.
            WidgetsUiStateContinuation(viewModel).invoke()
        }

        val now = LocalDateTime.now()
        val epochMillis = now?.let(DateTimeUtils::toEpochMillis)
        // The timestamp marks when loading finished, not when it began, stored as epoch
        // milliseconds.
        viewModel.savedStateHandle.set("last_load_timestamp", epochMillis)

        // The widgets and both cleared flags go in one update, so no observer sees the new list
        // with isStarting or isRefreshing still set.
        viewModel.uiState.update { oldState ->
            oldState.copy(
                isStarting = false,
                widgets = widgets,
                isRefreshing = false
            )
        }

        // Runs only after the state update, with the finished widget list and the value fetched at
        // the start of invoke.
        viewModel.updateAppointmentPendingState(widgets, unvalidatedJob)
    }

    class WidgetsUiStateContinuation(
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend operator fun invoke(): List<UiState> {
            // Fetched once and shared by both appointment loaders; if nothing is emitted, patient
            // is null and both of those loaders return null.
            val patient = viewModel.patientRepository.fetchPatient().awaitSingleOrNull()

            val prefix = "patient_widget_load_"
            val appointmentTrace = newTrace("${prefix}appointment")
            val privaVexTrace = newTrace("${prefix}food_diary")
            val waterIntakeTrace = newTrace("${prefix}water_intake")
            val physicalActivityTrace = newTrace("${prefix}fitness")
            val newsTrace = newTrace("${prefix}news")
            val ticketChallengeTrace = newTrace("${prefix}ticket_challenge")

            return coroutineScope {
                // Kept in its own variable because the appointment-state loader awaits this
                // Deferred to read the appointment widget.
                val appointmentWidget = async { TracedAppointmentLoad(appointmentTrace, patient, viewModel).invoke() }
                // awaitAll keeps list order and fails as soon as any loader throws, which cancels
                // the rest through coroutineScope; filterNotNull then drops empty loaders, so two
                // null results out of six leave four widgets.
                listOf(
                    appointmentWidget,
                    async { TracedPrivaVexLoad(privaVexTrace, viewModel).invoke() },
                    async { TracedAppointmentStateLoad(appointmentWidget, newsTrace, patient, viewModel).invoke() },
                    async { TracedWaterIntakeLoad(waterIntakeTrace, viewModel).invoke() },
                    async { TracedFitnessLoad(physicalActivityTrace, viewModel).invoke() },
                    async { TracedNewsLoad(ticketChallengeTrace, viewModel).invoke() }
                ).awaitAll().filterNotNull()
                    // Widgets are shown in the order given by the view model's comparator
                    .sortedWith(PatientDashboardWidgetsViewModel.MealOrderComparator)
            }
        }

        /**
         * Returns a trace that has not been started; each loader calls start and stop itself.
         */
        private fun newTrace(name: String) = FirebasePerformance.getInstance().newTrace(name)
    }

    class TracedPrivaVexLoad(
        private val trace: Trace,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend operator fun invoke(): PrivaVexUiState? {
            trace.start()
            val result = viewModel.fetchUnvalidatedMeals()
            trace.stop()

            return result
        }
    }
    class TracedAppointmentStateLoad(
        private val appointment: Deferred<UiState?>,
        private val trace: Trace,
        private val patient: PatientEntity?,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend operator fun invoke(): NewsUiState? {
            // Waits for the appointment loader, so this loader's work never starts before the
            // appointment widget is known.
            val appointmentWidget = appointment.await()
            // The flag is off while the appointment widget is in one of these states
            val isDefaultAppointmentWidget = !(appointmentWidget is AppointmentContent.NextAppointment ||
                appointmentWidget is AppointmentState.Ongoing ||
                appointmentWidget is AppointmentContent.Pending)
            // Timing starts after the await, so the trace leaves out the time spent waiting for
            // the appointment widget.
            trace.start()
            // With no patient, nothing is fetched and null is returned. A NextAppointment widget
            // passes false, while any other widget or a null one passes true.
            val result = patient?.let {
                viewModel.fetchPhysicalActivity(isDefaultAppointmentWidget)
            }
            trace.stop()
            return result
        }
    }

    class TracedNewsLoad(
        private val trace: Trace,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend operator fun invoke(): TicketChallengeWidgetUiState? {
            trace.start()
            // A null result is passed through and later removed by filterNotNull.
            val result = viewModel.fetchChallenge()
            trace.stop()
            return result
        }
    }
    class TracedWaterIntakeLoad(
        private val trace: Trace,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        /**
         * The return type is non-null, so this widget always appears in the list.
         */
        suspend operator fun invoke(): WaterIntakeUiState {
            trace.start()
            val result = viewModel.fetchWaterIntake()
            trace.stop()
            return result
        }
    }
    class TracedFitnessLoad(
        private val trace: Trace,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend operator fun invoke(): FitnessUiState {
            trace.start()
            val result = coroutineScope {
                viewModel.getPhysicalActivitySummaryUseCase()
            }
            trace.stop()
            return result
        }
    }
    class TracedAppointmentLoad(
        private val trace: Trace,
        private val patient: PatientEntity?,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend operator fun invoke(): UiState? {
            trace.start()

            // The trace is stopped before the early return, so the no-patient case still records a
            // finished trace.
            if (patient == null) {
                trace.stop()
                return null
            }

            // The widget is computed on the use case's IO dispatcher and then passed to
            // updateAppointmentPendingState, whose return value becomes this loader's result.
            val result = with(viewModel.dashboardAppointmentWidgetUseCase) {
                withContext(dispatchers.io()) {
                    calculateAppointmentWidget()
                }
            }.let {
                viewModel.updateAppointmentPendingState(it)
            }

            trace.stop()
            return result
        }
    }
}
