/*
 * Builds and posts the reminder notification for one appointment and notification setting when
 * their alarm fires. onHandleWork loads both records from the ids in the work intent and stops if
 * either is missing. Otherwise it derives a stable notification id from the pair and sets a tap
 * action opening AppointmentsActivity. It also sets a title from the setting's amount and unit, a
 * message depending on confirmation state, and action buttons. buildActionIntent makes each
 * button's broadcast to AppointmentNotificationClickReceiver, carrying the action code read there.
 */
package co.torravel.mivemex.appointment.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.appointment.view.AppointmentsActivity;
import co.torravel.mivemex.enums.PaymentRequestStatus;
import co.torravel.mivemex.enums.SchedulingStatus;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.Objects;

import androidx.core.app.JobIntentService;
import l.i.a.h;
import l.i.a.j;
import l.i.a.k;

import p.a.a.d.Appointment;
import p.a.a.d.AppointmentNotificationData;
import p.a.a.e.NotificationSetting;
import p.a.a.u0.ImageLoader;
import p.a.a.u0.ImageTarget;
import p.a.a.i0.AppSettings;

import q.b.b.a.ServiceUtils;

public class AppointmentNotificationService extends JobIntentService {

  /**
   * The request code combines three times the id with the action, so each button keeps its own
   * PendingIntent and FLAG_UPDATE_CURRENT cannot overwrite another button's extras. For
   * notification id 210420, view, confirm and pay get 1533600, 1533601 and 1533602.
   */
  public final PendingIntent buildActionIntent(AppointmentNotificationData appointmentNotificationData, int action, int id) {
    Intent actionIntent = new Intent(this, AppointmentNotificationClickReceiver.class);
    actionIntent.putExtra("parcelable.appointment.notification.id", id);
    actionIntent.putExtra("parcelable.appointment.notification.action", action);
    // Stored as a primitive long so getLongExtra in the click receiver reads it back.
    actionIntent.putExtra("parcelable.notification.appointment.id", (long) appointmentNotificationData.appointment.id);

    int requestCode = 902340 + id * 3 + action;
    PendingIntent actionPendingIntent = PendingIntent.getBroadcast(this, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    return actionPendingIntent;
  }

  @Override
  public void onHandleWork(Intent intent) {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    Long appointmentId = intent.getLongExtra("appointment.notification.id", -1L);
    Long settingId = intent.getLongExtra("appointment.notification.setting.id", -1L);

    Application app = (Application) getApplicationContext();

    NotificationSetting setting = app.getAppComponent().notificationSettingDao.s(settingId);

    Appointment appointment = Appointment.findById(this, appointmentId);

    // An appointment or setting removed after the alarm was set makes this a no-op.
    if (null != appointment && null != setting) {

      // Each appointment and setting pair always gets the same id, so a repeated alarm replaces
      // its notification instead of adding one. The pair is hashed, not summed, so that
      // appointment 7 with setting 3 and appointment 8 with setting 2 do not share an id.
      int id = 210408 + Objects.hash(appointmentId, setting.id);

      k notificationBuilder = new k(this, "appointments_notifications");

      ImageLoader imageLoader = ImageLoader.getInstance(this);
      AppointmentNotificationData data = new AppointmentNotificationData(this, appointment);

      // Hashing the pair gives different pairs, as a rule, their own tap PendingIntent.
      int requestCode = 902340 + Objects.hash(appointment.id, setting.id);
      Intent intento = new Intent(this, AppointmentsActivity.class);
      intento.putExtra("parcelable.appointment.id", appointment.id);
      // FLAG_UPDATE_CURRENT refreshes the appointment id extra on a reused PendingIntent, and
      // FLAG_ONE_SHOT lets it be sent only once.
      PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intento, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

      notificationBuilder.i(new j());

      notificationBuilder.f = pendingIntent;

      // Title reads the setting's amount followed by its unit in hours or the default unit
      Resources resources = data.context.getResources();
      // String.format fills the resource's placeholder with setting.amount as text; the trailing
      // space separates the unit.
      String titlePrefix = String.format(resources.getString(2131951766), "" + setting.amount) + " ";
      String defaultTitle = ServiceUtils.newStringBuilder(titlePrefix).append(resources.getQuantityString(2131820557, setting.amount.intValue())).toString();
      // Any unit other than HOUR keeps defaultTitle; both plurals are picked by setting.amount.
      String notificationTitle = UnitOfMeasurement.fromValue(setting.unit) == UnitOfMeasurement.HOUR
        ? ServiceUtils.newStringBuilder(titlePrefix).append(resources.getQuantityString(2131820558, setting.amount.intValue())).toString()
        : defaultTitle;

      notificationBuilder.f(notificationTitle);
      notificationBuilder.s.icon = R.drawable.ic_stat_mivemex_notification;
      notificationBuilder.o = l.i.b.a_2.b(getApplication(), R.color.material_red_500);
      notificationBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      notificationBuilder.g(new ImageTarget(this, imageLoader).getBitmap());

      Resources messageResources = data.context.getResources();
      // The first string is used only when the appointment is not confirmed and
      // AppSettings.confirmationEnabled is true; otherwise the second.
      String notificationMessage = !data.appointment.isConfirmed() && AppSettings.getInstance(data.context).confirmationEnabled
        ? messageResources.getString(2131951767)
        : messageResources.getString(2131951763);
      notificationBuilder.e(notificationMessage);
      notificationBuilder.d(true);

      // Action 0 has no case in AppointmentNotificationClickReceiver, so this button only
      // dismisses the notification there.
      h viewButton = new h.a_2(R.drawable.ic_visibility_white_24dp, getString(R.string.view), buildActionIntent(data, 0, id))
        .a();
      notificationBuilder.b.add(viewButton);

      // A pending payment takes precedence and suppresses the confirm button, so at most two
      // buttons appear.
      if (appointment.getPaymentRequest() != null && appointment.getPaymentRequest().getStatus() == PaymentRequestStatus.PENDING) {
        h addPaymentButton = new h.a_2(android.R.drawable.ic_menu_info_details, getString(R.string.pay_pending_payment).toUpperCase(), buildActionIntent(data, 2, id))
          .a();
        notificationBuilder.b.add(addPaymentButton);

      } else if (appointment.canBeConfirmed(this) && appointment.schedulingStatus.equals(SchedulingStatus.UNCONFIRMED)) {
        // Reached only for an UNCONFIRMED appointment that canBeConfirmed accepts and with no
        // pending payment.
        h confirmButton = new h.a_2(android.R.drawable.ic_menu_agenda, getString(R.string.confirm).toUpperCase(), buildActionIntent(data, 1, id))
          .a();
        notificationBuilder.b.add(confirmButton);
      }

      notificationManager.notify(id, notificationBuilder.b());
    }
  }
}
