/*
 * Turns a scheduled reminder broadcast into a notification about a professional's appointment.
 * handleIntent checks the appointment id and trigger minute in the intent, then asks whether
 * notifications may be created. If so, it chains the appointment lookup, an eligibility filter,
 * PatientIdMapper, ReminderNotificationBuilder and NotificationPoster. Those helpers read the
 * lateinit fields through the receiver passed to them, so every field must be set before
 * handleIntent runs.
 */
package co.torravel.mivemex.professionalappointment.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.appointment.manager.AppointmentManager2
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxMaybe
import notifications.CanCreateNotificationsUseCase
import patient.data.mapping.PatientDataSource
import reminders.BaseReminderReceiver
import app.appointment.reminder.EligibleAppointmentMapper
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class CreateProfessionalAppointmentReminderNotificationReceiver : BaseReminderReceiver() {

    lateinit var notificationManager: NotificationManagerCompat

    lateinit var reminderScheduler: AppointmentManager2

    lateinit var patientsManager: PatientDataSource

    lateinit var canCreateNotificationsUseCase: CanCreateNotificationsUseCase

    lateinit var dispatcherProvider: ServiceProvider

    @SuppressLint("MissingPermission")
    override fun handleIntent(context: Context?, intent: Intent?): Completable {
        if (intent == null || context == null) {
            return Completable.complete()
        }
        // -1 marks a missing appointment id, and such intents complete without posting anything.
        val appointmentId = intent.getLongExtra("appointment_id", -1L)
        val triggerDate =
            DateTimeUtils.toLocalDateTime(intent.getLongExtra("param_trigger_date_time", -1))
        // The trigger must equal the current minute exactly. A broadcast delivered in a later
        // minute, or a trigger value that carries seconds, therefore completes without a
        // notification.
        val nowDate = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        return if (appointmentId != -1L && nowDate == triggerDate) {
            canCreateNotificationsUseCase.canCreate()
                .flatMapCompletable {
                    if (it) {
                        // rxMaybe runs the suspending lookup on dispatcherProvider.primary. A null
                        // appointment completes the Maybe empty, and an empty result at any later
                        // step also ends the chain without a notification.
                        rxMaybe(dispatcherProvider.primary) {
                            reminderScheduler.getAppointment(appointmentId)
                        }
                            .flatMap(EligibleAppointmentMapper)
                            .flatMap(PatientIdMapper(this))
                            .map(ReminderNotificationBuilder(this, context))
                            .flatMapCompletable(NotificationPoster(this, appointmentId))
                    } else {
                        Completable.complete()
                    }
                }
        } else {
            Completable.complete()
        }
    }

    companion object {
        const val unsetValue = 0
    }
}
