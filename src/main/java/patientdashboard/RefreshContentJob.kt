package patientdashboard

import app.dashboard.observe.PatientDashboardUiState
import app.database.fromEpochMillis
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Recarga los widgets del dashboard cuando el [app.dashboard.coroutines.PatientDashboardViewModel] emite un
 * [PatientDashboardUiState] con `contentUpdatedAt` posterior a la última carga guardada, o si aún no hay ninguna.
 */
internal class RefreshContentJob(private val fragment: PatientDashboardWidgetsFragment) {

    suspend fun invokeSuspend() {
        // collectLatest restarts the staleness check whenever a newer timestamp arrives before the
        // current check is done.
        TimestampFlow(fragment.patientDashboardViewModel().uiState).collectLatest(RefreshIfStaleCollector(fragment)::emit)
    }

    class RefreshIfStaleCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) : FlowCollector<LocalDateTime> {
        override suspend fun emit(value: LocalDateTime) {
            val viewModel = fragment.viewModel
            // The saved value is epoch milliseconds turned into a LocalDateTime. A missing key
            // gives null.
            val lastLoad = viewModel.savedStateHandle.get<Long>("last_load_timestamp")?.fromEpochMillis()
            // Si no hemos cargado nunca o el contenido actualizado es más reciente, recargamos
            if (lastLoad == null || lastLoad.isBefore(value)) {
                viewModel.loadAllWidgets()
            }
        }
    }

    class TimestampFlow(
        private val source: StateFlow<PatientDashboardUiState>
    ) : Flow<LocalDateTime> {
        override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
            source.collect(TimestampFilterCollector(collector))
        }

        class TimestampFilterCollector(
            private val downstream: FlowCollector<LocalDateTime>
        ) : FlowCollector<PatientDashboardUiState> {
            override suspend fun emit(value: PatientDashboardUiState) {
                // States with a null contentUpdatedAt are skipped, so even with no saved load,
                // nothing reloads until a non-null timestamp arrives.
                value.contentUpdatedAt?.let { timestamp ->
                    downstream.emit(timestamp)
                }
            }
        }
    }
}
