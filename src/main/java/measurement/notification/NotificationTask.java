/*
 * Runs one of four unrelated jobs chosen by kind and returns the job's result to whoever calls it.
 * Kind 0 builds and posts a like notification for a measurement; kind 1 maps a single-patient
 * response through the patient repository; kind 2 lists appointments from a date-time; the rest
 * save a shopping-list item locally. The three fields are set once and only read by call, so one
 * task can be run more than once.
 */
package measurement.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import analytics.events2.NotificationIntentsKt;
import app.android.LocaleFormatter;
import app.android.PendingIntents;
import app.notify.NotificationHelper;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.view.MeasurementsActivity;
import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker;
import java.time.LocalTime;
import java.util.Locale;
import kotlin.Unit;

import app.appointment.filter.ProfessionalAppointmentStore;

import app.database.DateTimeUtils;

import app.patient2.PatientRepositoryImpl;

import app.data.model2.ShoppingListItem;

import shoppinglist.ShoppingListItemRepository;

import co.torravel.mivemex.patient.data.network.SinglePatientResponse;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

/**
 * kind picks the task. target and data must have the types that kind expects. Kind 3 (the
 * shopping list item) is also what any kind other than 0, 1 and 2 runs; kind 0 is the measurement
 * like notification (HandleLikeOnMeasurementWorker); Firebase Messaging's dispatch stands in
 * NotificationTaskMergedCopies.
 */
public final class NotificationTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object data;

    public NotificationTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                HandleLikeOnMeasurementWorker handleLikeOnMeasurementWorker = (HandleLikeOnMeasurementWorker) this.target;
                HandleLikeOnMeasurementWorker.NotificationData notificationData = (HandleLikeOnMeasurementWorker.NotificationData) this.data;
                MeasurementType measurementType = notificationData.getMeasurementType();
                Context context = handleLikeOnMeasurementWorker.getApplicationContext();
                // The measurement name comes from the type's string resource, so it follows the
                // app's language.
                String measurementName = context.getString(measurementType.getStringResId());
                // In a German locale the name keeps its resource casing; otherwise it is
                // lowercased with the default locale's rules before going into the message.
                if (!LocaleFormatter.isGermanLocale()) {
                    Locale locale = Locale.getDefault();
                    measurementName = measurementName.toLowerCase(locale);
                }
                String message = context.getString(R.string.notification_professional_like_activity_about_new_measurement, measurementName);
                // The extras tell MeasurementsActivity it was opened from this notification and
                // which measurement type to show; CLEAR_TOP makes an existing instance in the task
                // come forward with the activities above it removed.
                Intent intent = new Intent(context, MeasurementsActivity.class).putExtra("param_from_notification_click", true).putExtra("param_measurement_type_id", measurementType.code).putExtra("param_label", "liked_measurement").putExtra("param_int_value", 3).putExtra("param_source", "patient_like_on_patient_activity").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The notification id doubles as the request code, so notifications with different
                // ids keep separate pending intents; ONE_SHOT allows one use and UPDATE_CURRENT
                // replaces the extras of a matching intent.
                PendingIntent activity = PendingIntents.getActivityFlagged(context, notificationData.getId(), NotificationIntentsKt.putNotificationTypeExtras(intent, "liked_measurement", LocalTime.now()), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                Bitmap bitmap = notificationData.getBitmap();
                // Posted under the same tag and id that LikeNotificationTask cancels.
                NotificationHelper.showLikeNotification(context, handleLikeOnMeasurementWorker.getNotificationManager(), "measurements_notifications", message, bitmap, activity, "HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", notificationData.getId());
                return Unit.INSTANCE;
            case 1:
                return ((PatientRepositoryImpl) this.target).mapPatientResponse((SinglePatientResponse) this.data);
            case 2:
                // The LocalDateTime is converted to Date because the DAO query takes a Date.
                return ((ProfessionalAppointmentStore) this.target).getDaoSession().appointmentDao.listFrom(DateTimeUtils.toDate((LocalDateTime) this.data));
            default:
                ShoppingListItemRepository shoppingListItemRepository = (ShoppingListItemRepository) this.target;
                ShoppingListItem shoppingListItem = (ShoppingListItem) this.data;
                // The item is saved first and then returned itself, so the caller gets the same
                // object back.
                shoppingListItemRepository.saveItemLocally(shoppingListItem);
                return shoppingListItem;
        }
    }
}
