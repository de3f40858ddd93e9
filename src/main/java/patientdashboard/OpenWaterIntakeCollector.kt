/*
 * Builds the water-intake recording intent, stamped with the current local date-time, and launches
 * it through the fragment's result launcher on every Unit emission.
 */
package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cuando el botón flotante de hidratación emite, abre [RecordWaterIntakeActivity] con la fecha y hora actuales
 * mediante [PatientDashboardWidgetsFragment.recordWaterLauncher].
 */
internal class OpenWaterIntakeCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The time is read when the emission arrives, not when collection starts; the date picker
        // is hidden and no notification id is attached.
        val intent = RecordWaterIntakeActivity.createIntent(
            context = fragment.requireContext(),
            selectedDateTime = LocalDateTime.now(),
            entryPoint = "patient_floating_button",
            triggeredNotificationId = null,
            showDatePicker = false
        )
        // The result of the started activity goes to the callback registered with this launcher.
        fragment.recordWaterLauncher.launch(intent)
    }
}
