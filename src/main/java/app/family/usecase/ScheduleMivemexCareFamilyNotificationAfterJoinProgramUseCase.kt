/*
 * Schedules a family-invite reminder for 10:00 on the first Saturday after a stored anchor time.
 * The gating matches the after-appointment flow: the eligibility check, then cancelling queued
 * work of this type, then requiring the reminders check to return false and hasInvitedFamilyMember
 * to be false. The anchor is the saved first-schedule timestamp or, when none is saved, the
 * current time. It is saved after enqueueing so later runs keep the same Saturday. Failures are
 * logged, not thrown.
 */
package app.family.usecase

import androidx.work.WorkManager
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.family.model.NotificationType
import logging.AppLogger
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import app.preferences.edit
import app.scheduling.SyncScheduler
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class ScheduleMivemexCareFamilyNotificationAfterJoinProgramUseCase(
    private val client: PatientDataSource,
    private val eligibility: CanInviteFamilyUseCase,
    internal val store: ServiceProvider,
    private val preferences: PreferencesStore,
    private val reminders: IsMivemexCareFamilyNotificationShowedUseCase,
    private val logger: WorkManager,
    private val scheduler: SyncScheduler,
) {
    suspend operator fun invoke() {
        try {
            if (!eligibility.invoke()) {
                return
            }

            // The reminder of this type that is still waiting is dropped; it is scheduled again below when it still applies.
            logger.cancelUniqueWork("CreateFamilyReminderNotificationWorker/" + NotificationType.AFTER_JOIN_PROGRAM.code)
            if (canScheduleFamilyNotifications()) {
                scheduleFirstSaturdayNotification()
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
            reminders(NotificationType.AFTER_JOIN_PROGRAM)
        }

        if (value) {
            return false
        }

        return hasNotInvitedFamilyMember()
    }

    private fun scheduleFirstSaturdayNotification() {
        val savedTimestamp =
            preferences.getLong("key_first_schedule_of_mivemex_care_family_timestamp", -1)
        // A null or -1 value means no anchor is saved yet, so the current time becomes the anchor.
        val firstSchedule = if (savedTimestamp != null && savedTimestamp != -1L) {
            DateTimeUtils.fromMillis(millis = savedTimestamp)
        } else {
            LocalDateTime.now()
        }
        // next() is strictly after the anchor: an anchor on Saturday at 09:00 targets the
        // following Saturday at 10:00, not the same day.
        val targetDate = firstSchedule.with(TemporalAdjusters.next(DayOfWeek.SATURDAY))
            .with(
                LocalTime.of(10, 0),
            )

        // Once the anchor's Saturday has passed, later runs enqueue nothing, so the reminder is
        // only scheduled up to that Saturday.
        if (targetDate.isAfter(LocalDateTime.now())) {
            scheduler.scheduleFamilyReminder(
                type = NotificationType.AFTER_JOIN_PROGRAM,
                dateTime = targetDate,
            )
                .enqueue()
            // The anchor is stored rather than the target, so every run derives the same Saturday.
            preferences.edit {
                putLong("key_first_schedule_of_mivemex_care_family_timestamp", DateTimeUtils.toMillis(firstSchedule))
            }
        }
    }

    private suspend fun hasNotInvitedFamilyMember(): Boolean {
        val patient = client.requirePatient()
            .await()

        return patient.hasInvitedFamilyMember == false
    }
}
