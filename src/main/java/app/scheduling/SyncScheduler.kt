package app.scheduling

import androidx.work.WorkContinuation
import co.torravel.mivemex.enums.UserType
import app.family.model.NotificationType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Each call builds a WorkContinuation; the work is queued only once the caller calls enqueue() on
 * it.
 */
interface SyncScheduler {
    fun syncChallenges(): WorkContinuation
    fun syncConversations(userType: UserType): WorkContinuation
    fun syncPrivaVex(): WorkContinuation
    fun syncMeasurements(): WorkContinuation
    fun fetchDraftMealPlan(): WorkContinuation
    fun syncFirebaseMessagingToken(token: String?): WorkContinuation
    fun subscribeFirebaseTopics(): WorkContinuation
    fun syncPhysicalActivityLogs(): WorkContinuation
    fun sendAppAccess(date: LocalDate): WorkContinuation
    fun setAnalyticsUserProperties(): WorkContinuation
    fun scheduleFamilyReminder(type: NotificationType, dateTime: LocalDateTime): WorkContinuation
    fun uploadWaterIntakeLog(waterIntakeLogId: Long): WorkContinuation
    fun updateWaterIntakeLog(waterIntakeLogId: Long): WorkContinuation
    fun deleteWaterIntakeLog(waterIntakeLogId: Long): WorkContinuation
    fun syncAppointments(): WorkContinuation
    fun registerWaterIntakeLog(dateTime: LocalDateTime, quantity: Float): WorkContinuation
    fun appendMarkMealAsFollowed(date: LocalDate, mealId: Long, source: String): WorkContinuation

    /**
     * Queues, for the start of the next day, the work that turns the water intake reminders on
     * again.
     */
    fun enableNotifications(source: String)

    fun updateRemoteAccountSettings(seconds: Int): WorkContinuation

    fun syncForbiddenFoods(): WorkContinuation

    /**
     * Queues the ticket challenges sync under the unique name id.
     */
    fun registerTicketChallengesSync(id: String)

    /**
     * Queues the worker that posts the professional review notification.
     */
    fun scheduleCreateTeldeTecNotification()

    /**
     * Queues the worker that shows the notification of a pushed message (its server id), with the
     * push's own title and body when it has them.
     */
    fun createMessageNotification(messageRemoteId: String, title: String?, body: String?): WorkContinuation

    /**
     * updateSettingsNow passes 0 seconds, so the settings update has no initial delay.
     */
    object SyncSchedulerHelper {
        @JvmStatic
        fun SyncScheduler.updateSettingsNow() = (this as SyncScheduler).updateRemoteAccountSettings(0)
    }
}
