/*
 * Turns each water intake notification status into a user message. The status code picks a name
 * from a string array, and that name is lower-cased and put into the error message template.
 */
package patientdashboard

import co.torravel.mivemex.R
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class WaterIntakeStatusCollector(
    private val fragment: PatientDashboardWidgetsFragment,
) : FlowCollector<WaterIntakeNotificationsStatus> {

    // Shows a message naming the status, in lower case.
    override suspend fun emit(value: WaterIntakeNotificationsStatus) {
        fragment.showMessage(
            fragment.getString(
                R.string.dashboard_notifications_water_intake_error_message,
                fragment.resources.getStringArray(R.array.water_intake_status_names)
                    .get(value.code)
                    .lowercase(Locale.getDefault())
            )
        )
    }
}
