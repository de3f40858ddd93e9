/*
 * Schedules one family-invite reminder for the day after an appointment. When the eligibility
 * check passes, any queued reminder work of this type is cancelled. It is scheduled again only if
 * the reminders check returns false and the patient's hasInvitedFamilyMember is false. The target
 * is either the appointment whose id was stored in preferences on an earlier run or the next
 * scheduled one. Its recordId is stored after enqueueing so the following run can compare against
 * it. Failures are caught inside invoke, so callers never see an exception.
 */
package app.family.usecase

import androidx.work.WorkManager
import app.appointment.manager.AppointmentManager
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.family.model.NotificationType
import logging.AppLogger
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import app.preferences.edit
import app.scheduling.SyncScheduler
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class ScheduleMivemexCareFamilyNotificationAfterAppointmentUseCase(
    private val client: PatientDataSource,
    private val eligibility: CanInviteFamilyUseCase,
    internal val store: ServiceProvider,
    private val appointments: AppointmentManager,
    private val preferences: PreferencesStore,
    private val reminders: IsMivemexCareFamilyNotificationShowedUseCase,
    private val logger: WorkManager,
    private val scheduler: SyncScheduler,
) {
    /**
     * Errors are caught here rather than passed up; cancellation exceptions are only kept out of
     * the log.
     */
    suspend operator fun invoke() {
        try {
            if (!eligibility()) {
                return
            }

            // The reminder of this type that is still waiting is dropped; it is scheduled again below when it still applies.
            logger.cancelUniqueWork("CreateFamilyReminderNotificationWorker/" + NotificationType.AFTER_NEXT_APPOINTMENT.code)
            // The cancellation above runs even when this returns false, so an earlier reminder is
            // removed once it no longer applies.
            if (canScheduleFamilyNotifications()) {
                scheduleFamilyNotifications()
            }
        } catch (exception: Exception) {
            if (exception !is CancellationException) {
                AppLogger.instance()
                    .log(exception)
            }
        }
    }

    private suspend fun canScheduleFamilyNotifications(): Boolean {
        val value = withContext(reminders.dispatchers.primary) {
            reminders(NotificationType.AFTER_NEXT_APPOINTMENT)
        }

        if (value) {
            return false
        }

        return hasNotInvitedFamilyMember()
    }

    private suspend fun scheduleFamilyNotifications() {
        val pickedLatestAppointment =
            preferences.getLong("key_family_invite_reminder_after_appointment_id", -1)
        val nextAppointment =
            withContext(appointments.dispatchers.primary) {
                // Scheduled appointments come ordered by begin date, so the first is the next one.
                appointments.getScheduledAppointments().firstOrNull()
            }
        // A null result and the -1 default both mean that no appointment id has been stored yet.
        val candidate = if (pickedLatestAppointment != null && pickedLatestAppointment != -1L) {
            appointments.getAppointment(pickedLatestAppointment)
        } else {
            null
        }

        // The stored appointment wins only while it is active and starts before the next one.
        val appointment =
            if (candidate != null && !candidate.isCanceled) {
                if (nextAppointment != null) {
                    val latestDate =
                        DateTimeUtils.toLocalDateTime(date = candidate.beginDate)
                    val nextDate =
                        DateTimeUtils.toLocalDateTime(date = nextAppointment.beginDate)

                    // isBefore is strict: if the stored appointment begins Monday 09:00 and the
                    // next one Wednesday 14:00, the stored one is kept, while equal start times
                    // choose the next appointment.
                    if (latestDate.isBefore(nextDate)) {
                        candidate
                    } else {
                        nextAppointment
                    }
                } else {
                    candidate
                }
            } else {
                nextAppointment
            } ?: return
        // The reminder time is one day after the start, with seconds and smaller units dropped; a
        // 14:30:45 start yields 14:30 on the following day.
        val localDateTime = DateTimeUtils.toLocalDateTime(date = appointment.beginDate)
            .plusDays(1)
            .truncatedTo(ChronoUnit.MINUTES)

        scheduler.scheduleFamilyReminder(
            type = NotificationType.AFTER_NEXT_APPOINTMENT,
            dateTime = localDateTime,
        )
            .enqueue()
        preferences.edit {
            putLong("key_family_invite_reminder_after_appointment_id", appointment.recordId)
        }
    }

    private suspend fun hasNotInvitedFamilyMember(): Boolean {
        val patient = client.requirePatient()
            .await()

        // Only an explicit false lets scheduling go ahead.
        return patient.hasInvitedFamilyMember == false
    }
}
