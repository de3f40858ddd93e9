/*
 * Re-schedules patient-side notifications by running its seven scheduling use cases one after
 * another. Each step finishes before the next starts. Rx-returning steps are awaited, and the
 * others are called directly. The last two steps are moved onto the primary dispatcher of their
 * own store.
 */
package notifications

import app.family.usecase.ScheduleMivemexCareFamilyNotificationAfterAppointmentUseCase
import app.family.usecase.ScheduleMivemexCareFamilyNotificationAfterJoinProgramUseCase
import privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase
import mealplan.notification.ScheduleMealPlanNotificationsUseCase
import app.waterintake.ScheduleDailyUseCase
import app.notification.ScheduleChooseProfessionalNotificationUseCase
import appointment.domain.ScheduleAppointmentNotificationsUseCase
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class ReloadPatientNotificationsUseCase(
    val userRepository: ScheduleDailyUseCase,
    val accountStore: ScheduleMealPlanNotificationsUseCase,
    val sessionRepository: SchedulePrivaVexReminderNotificationsUseCase,
    val preferences: ScheduleAppointmentNotificationsUseCase,
    val permissionChecker: ScheduleChooseProfessionalNotificationUseCase,
    val notificationsStore: ScheduleMivemexCareFamilyNotificationAfterAppointmentUseCase,
    val reloadApplicationUseCase: ScheduleMivemexCareFamilyNotificationAfterJoinProgramUseCase
) {

    suspend operator fun invoke() {
        // Awaiting means a failed Rx step throws here, and every step after it is skipped for this
        // reload.
        preferences.observeVideoconferenceNotifications().await()
        userRepository.execute().await()
        accountStore()
        sessionRepository().await()
        permissionChecker()
        // These two run on their own store's primary dispatcher rather than the caller's.
        // withContext returns only after each one finishes, which keeps the sequence intact.
        withContext(notificationsStore.store.primary) {
            notificationsStore()
        }
        withContext(reloadApplicationUseCase.store.primary) {
            reloadApplicationUseCase()
        }
    }
}
