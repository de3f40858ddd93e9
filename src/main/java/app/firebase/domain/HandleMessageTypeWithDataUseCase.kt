/*
 * Turns data-carrying push payloads into database writes, background work and in-app broadcasts.
 * Appointment and notification-setting payloads are parsed with Gson through TypeToken subclasses
 * into RestElement models. Payment request payloads are parsed through JsonUtils. Appointment
 * updates go through updateAppointmentWithPaymentRequest, which reconciles the locally stored
 * payment request before inserting the appointment and the new request. Afterwards,
 * scheduleAppointmentNotifications and broadcastAppointmentUpdate tell the notification worker and
 * the open conversation screens. Like notifications are only handed to a worker as input data.
 */
package app.firebase.domain

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.torravel.mivemex.activitiy.network.LikeOnActivityPushNotificationPayload
import co.torravel.mivemex.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker
import app.appointment.manager.AppointmentManager
import util.JsonUtils
import appointment.notification.AppointmentNotificationSetting
import app.scheduling.SyncScheduler
import app.tasks2.AppointmentNotificationSettingManager
import app.work.applyExpedited
import appointment.Appointment
import co.torravel.mivemex.appointment.data.network.AppointmentAttributes
import co.torravel.mivemex.appointment.data.network.AppointmentRelationships
import co.torravel.mivemex.appointment.worker.ScheduleAppointmentNotificationsWorker
import co.torravel.mivemex.appointmentNotificationSetting.network.AppointmentNotificationSettingAttributes
import co.torravel.mivemex.appointmentNotificationSetting.network.AppointmentNotificationSettingRelationships
import co.torravel.mivemex.payment.network.PaymentRequestResponse
import co.torravel.mivemex.util.restclient.response.RestElement
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import appointment.AppointmentDetails
import session.HistoryRepository
import transition.ViewUtils
import java.util.Objects

class HandleMessageTypeWithDataUseCase @Inject constructor(
    private val workManager: WorkManager,
    private val workScheduler: SyncScheduler,
    private val appointmentNotificationRepository: AppointmentNotificationSettingManager,
    @ApplicationContext private val context: Context,
    private val appointmentRepository: AppointmentManager,
    private val paymentRequestRepository: HistoryRepository,
) {
    /**
     * Subclassing TypeToken keeps the nested generic types at runtime, so Gson can build each
     * RestElement with its attributes types (without the wildcard that Kotlin's List would put
     * around the element type, through which Gson finds no attributes types).
     */
    class AppointmentNotificationSettingListType :
        TypeToken<List<@JvmSuppressWildcards RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>>>()

    /**
     * Gives Gson the full generic type of a single appointment element, so the attributes and
     * relationships are parsed as the appointment types.
     */
    class AppointmentRestElementType :
        TypeToken<RestElement<AppointmentAttributes, AppointmentRelationships>>()

    /**
     * When the parse yields null, nothing is saved, but the notification worker is still
     * scheduled.
     */
    suspend fun handleAppointmentNotificationsUpdated(json: JsonElement) {
        val appointmentNotificationSettings: List<RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>>? = Gson().fromJson(
            json,
            AppointmentNotificationSettingListType().type,
        )

        if (appointmentNotificationSettings != null) {
            val models = appointmentNotificationSettings.map {
                it.getModel(AppointmentNotificationSetting::class.java)
            }
            // Awaiting the save makes sure the settings are written before the scheduling work is
            // queued.
            appointmentNotificationRepository.saveAll(models).subscribeOn(Schedulers.io()).await()
        }

        scheduleAppointmentNotifications()
    }

    /**
     * Does nothing when either the element or its model is null. Otherwise it stores the
     * appointment and payment request, reschedules notifications and then broadcasts, in that
     * order.
     */
    suspend fun handleAppointmentStatusUpdated(json: JsonElement) {
        val appointmentRestElement: RestElement<AppointmentAttributes, AppointmentRelationships>? = Gson().fromJson(
            json,
            AppointmentRestElementType().type,
        )
        var appointment: Appointment? = appointmentRestElement?.getModel(Appointment::class.java)
        if (appointment != null) {
            // A null payment request here makes updateAppointmentWithPaymentRequest delete any
            // payment request stored under this appointment.
            val paymentRequest = appointmentRestElement?.getAttributes()?.paymentRequest
            updateAppointmentWithPaymentRequest(appointment = appointment, paymentRequest = paymentRequest)
            scheduleAppointmentNotifications()
            broadcastAppointmentUpdate(appointment)
        }
    }

    /**
     * Rebuilds an Appointment from the one embedded in the payment request. Unlike a status
     * update, this path does not reschedule appointment notifications.
     */
    suspend fun handlePaymentRequestStatusUpdate(json: JsonElement) {
        val paymentRequest = JsonUtils.fromJsonElement(PaymentRequestResponse::class.java, json)
        if (paymentRequest != null && paymentRequest.getAppointment() != null) {
            val fetchedAppointment = paymentRequest.getAppointment()
            val appointment = Appointment(
                Objects.requireNonNull<Long>(fetchedAppointment.id),
                null,
                null,
                fetchedAppointment.status,
                fetchedAppointment.schedulingNotes,
                fetchedAppointment.finalNotes,
                fetchedAppointment.conversationId,
                fetchedAppointment.schedulingStatusId,
                fetchedAppointment.workplaceId,
                fetchedAppointment.workplaceName,
                fetchedAppointment.videoconferenceSourceId,
                fetchedAppointment.videoconferenceUrl,
                fetchedAppointment.patientId,
                null,
                null,
            ).also {
                // The begin and end dates arrive as offset date-time strings and are converted to
                // Date values for the model.
                it.beginDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(fetchedAppointment.beginDate))
                it.endDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(fetchedAppointment.endDate))
                it.setCreatedAt(fetchedAppointment.createdAt)
                it.setUpdatedAt(fetchedAppointment.updatedAt)
            }
            updateAppointmentWithPaymentRequest(appointment = appointment, paymentRequest = paymentRequest)
            broadcastAppointmentUpdate(appointment)
        }
    }

    /**
     * Queues the notification of a like on one of the patient's activities (the worker posts it once notifications are allowed);
     * the payload's meta (the liked record's date and kind) goes along as its JSON text.
     */
    fun handleActivityLikeNotificationPayloadHandling(payload: LikeOnActivityPushNotificationPayload) {
        // Plain enqueue, not unique work, so every like gets its own request and earlier ones are
        // not replaced.
        val request = OneTimeWorkRequest.Builder(HandleLikeOnPatientActivityPushNotificationPayloadWorker::class.java)
            .setInputData(
                workDataOf(
                    "param_activity_like_type_id" to payload.followUpActivityTypeId,
                    "param_activity_resource_id" to payload.resourceId,
                    "param_activity_liked_at_timestamp" to payload.likedAt,
                    "param_activity_meta" to payload.rawMeta,
                )
            )
            .build()
        workManager.enqueue(request)
    }

    /**
     * Appointments with no conversation id send no broadcast. The id travels as a String extra;
     * for example, 42L becomes "42".
     */
    fun broadcastAppointmentUpdate(appointment: Appointment) {
        if (appointment.conversationId != null) {
            val message = Intent("service.appointment.update")
            message.putExtra("parcelable.conversation.id", appointment.conversationId.toString())
            sendMessage(message)
        }
    }

    private fun sendMessage(message: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(message)
    }

    /**
     * ExistingWorkPolicy.REPLACE under one fixed unique name means a burst of messages leaves only
     * the latest request pending. The two tags let other code find or cancel this work by tag.
     */
    fun scheduleAppointmentNotifications() {
        val requestBuilder = OneTimeWorkRequest.Builder(ScheduleAppointmentNotificationsWorker::class.java)
        requestBuilder.addTag("AccountWorker")
        requestBuilder.addTag("PatientWorker")
        requestBuilder.applyExpedited()
        val syncWorkRequest = requestBuilder.build()
        workManager.enqueueUniqueWork(
            "ScheduleAppointmentNotificationsWorker",
            ExistingWorkPolicy.REPLACE,
            syncWorkRequest,
        )
    }

    /**
     * Looks up the stored payment request by the appointment's record id. For example, with stored
     * id 7 and incoming id 9, the stored one is deleted and id 9 is saved. With incoming id 7,
     * nothing is deleted and the request is saved again. With no incoming request, the stored one
     * is deleted and nothing is saved.
     */
    suspend fun updateAppointmentWithPaymentRequest(appointment: Appointment, paymentRequest: PaymentRequestResponse?) {
        val appointmentId: Long = appointment.recordId
        val paymentRequestFromLocal = paymentRequestRepository.loadById(appointmentId).awaitSingleOrNull()

        // Drop the stored payment request when it no longer matches the received one
        if (paymentRequestFromLocal != null && (paymentRequest == null || paymentRequestFromLocal.recordId != paymentRequest.id)) {
            paymentRequestRepository.delete(paymentRequestFromLocal).subscribeOn(Schedulers.io()).await()
        }

        // First, insert the appointment
        appointmentRepository.insert(appointment)

        // Second, insert the payment request
        if (paymentRequest != null) {
            // The stored details carry the appointment's record id, which is the key that loadById
            // uses on the next update.
            val paymentRequestToDb = AppointmentDetails(paymentRequest, appointment.recordId)
            paymentRequestRepository.save(paymentRequestToDb).subscribeOn(Schedulers.io()).await()
        }
    }
}
