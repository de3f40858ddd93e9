package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import app.mivemex.injection.DialogActionListener
import kotlinx.coroutines.flow.FlowCollector
import ui.state.NextAppointmentWidgetManageButtonUiState

/**
 * Flujo de diálogos de opciones: observa [PatientDashboardWidgetsViewModel.waterIntakeFlow] y, por cada
 * [NextAppointmentWidgetManageButtonUiState] emitido, muestra un diálogo con su título y las opciones disponibles.
 */
internal class DashboardOptionsDialogJob(
    private val fragment: PatientDashboardWidgetsFragment
) {
    /**
     * Suspends for as long as the flow is collected, and each emitted state opens one more dialog.
     */
    suspend fun invokeSuspend() {
        fragment.viewModel.waterIntakeFlow.collect(DashboardOptionsDialogCollector(fragment))
    }

    class DashboardOptionsDialogCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) : FlowCollector<NextAppointmentWidgetManageButtonUiState> {
        override suspend fun emit(value: NextAppointmentWidgetManageButtonUiState) {
            val dialog = Me.b_2(0, fragment.requireContext())
            dialog.f(value.titleRes)
            // Las opciones y su listener se asignan directamente en los parámetros del diálogo
            val params = dialog.a
            // Labels keep the order of value.options, and the listener gets that same state; an
            // empty options list gives a dialog with no choices.
            params.n = value.options.map { option ->
                fragment.getString(option.getAction())
            }.toTypedArray<CharSequence>()
            params.p = DialogActionListener(value)
            params.k = true
            dialog.b()
        }
    }
}
