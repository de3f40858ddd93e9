/*
 * Cancels the patient's scheduled background work by handing off to four cancellation use cases
 * from separate packages. The class shares no state between them and only decides the order of the
 * calls and the dispatcher they run on.
 */
package alarm

import app.di2.ServiceProvider
import app.waterintake.CancelBackgroundTasksUseCase
import appointment.domain.CancelPatientAppointmentsBackgroundTasksUseCase
import privavex.usecase.CancelPrivaVexBackgroundTasksUseCase
import kotlinx.coroutines.withContext
import mealplan.notification.CancelMealPlanBackgroundTasksUseCase

class CancelPatientBackgroundTasksUseCase(
    private val alarmTasks: CancelBackgroundTasksUseCase,
    private val syncTask: CancelMealPlanBackgroundTasksUseCase,
    private val uploadTask: CancelPrivaVexBackgroundTasksUseCase,
    private val cleanupTask: CancelPatientAppointmentsBackgroundTasksUseCase,
    private val dispatchers: ServiceProvider
) {
    /**
     * Cancels the patient's background tasks, one use case after the other.
     */
    suspend operator fun invoke() {
        // The calls run in sequence inside this block, so an exception thrown by one skips every
        // call after it.
        withContext(dispatchers.primary) {
            alarmTasks()
            syncTask.cancelTasks()
            uploadTask()
            cleanupTask.invoke()
        }
    }
}
