/*
 * Applies a chosen water-intake notification status. It first passes the status to
 * waterReminderRepository with a fixed source tag. For any status except
 * NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY, it saves account settings without the app sync queue
 * and schedules a sync. It then reloads water intake and emits the status on mealsChannel.
 */
package patientdashboard

import app.scheduling.SyncScheduler
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus

class WaterIntakeStatusCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val status: WaterIntakeNotificationsStatus
) {
    suspend fun run() {
        viewModel.waterReminderRepository(
            status,
            "patient_home_widget_water_intake"
        )
        if (status != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY) {
            viewModel.nutritionTipsRepository.setAccountSettingsSync(syncToAppQueue = false)
            SyncScheduler.from(viewModel.recommendationEngine).schedule()
        }
        viewModel.loadWaterIntake()
        viewModel.mealsChannel.emit(status)
    }
}
