/*
 * Keeps AlarmManager broadcasts in step with the stored appointments. scheduleAlarms first cancels
 * the alarms every stored appointment and notification setting pair could own. Then, if
 * notifications are enabled in shared preferences, it sets a wake-up alarm for each non-canceled
 * appointment and setting whose reminder time is still ahead, and one five minutes before each
 * upcoming videoconference. Request codes and actions must match between scheduling and
 * cancelling.
 */
package co.torravel.mivemex.appointment.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.TimeZone;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

import p.a.a.d.Appointment;
import p.a.a.e.NotificationSetting;
import p.a.a.e1.h.AlarmService;

import q.b.b.a.ServiceUtils;

public class AppointmentNotificationAlarm extends AlarmService {

  public AlarmManager alarmManager;

  /**
   * Read in onCreate; true when the preference has never been stored.
   */
  public boolean notificationsEnabled;

  /**
   * Pairs every stored appointment with every setting, canceled ones and past times included, so
   * any alarm set for a still-stored pair is cleared.
   */
  public static void cancelAllAlarms(Context context) {
    for (Appointment appointment : Appointment.getAll(context)) {
      for (NotificationSetting setting : NotificationSetting.getAll(context)) {
        // This must match the request code and action used when scheduling. Cancel finds the
        // PendingIntent by receiver class, action and request code, and extras are not compared.
        int requestCode = 220413 + appointment.id.intValue() + setting.id.intValue();
        cancelAlarm(context, requestCode, AppointmentNotificationReceiver.class);
        Intent intent = new Intent(context, AppointmentNotificationReceiver.class);
        intent.setAction(notificationAction(appointment, setting));
        ((AlarmManager) context.getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      }
      if (appointment.isVideoconference()) {
        // Videoconference alarms carry no action, so the bare intent built in cancelAlarm matches
        // them; appointment 9 gives 771243.
        int requestCode = 771234 + appointment.id.intValue();
        cancelAlarm(context, requestCode, AppointmentVideoconferenceNotificationReceiver.class);
      }
    }
  }

  public static void cancelAlarm(Context context, int requestCode, Class notificationReceiverClass) {
    Intent intent = new Intent(context, notificationReceiverClass);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(ALARM_SERVICE);
    alarmManager1.cancel(pendingIntent);
  }

  /**
   * For appointment 5 and setting 2 this is "appointment.notification.5.2".
   */
  private static String notificationAction(Appointment appointment, NotificationSetting setting) {
    return "appointment.notification." + appointment.id + "." + setting.id;
  }

  /**
   * Called after boot and after a successful appointment sync; passes this class with job id 22227
   * to ServiceUtils.enqueueWork.
   */
  public static void schedule(Context context) {
    ServiceUtils.enqueueWork(context, AppointmentNotificationAlarm.class, context, AppointmentNotificationAlarm.class, 22227);
  }

  @Override
  public void scheduleAlarms() {

    // Cancelling before the enabled check means turning notifications off clears existing alarms
    // and sets none.
    cancelAllAlarms(this);

    if (!notificationsEnabled) {
      return;
    }

    for (Appointment appointment : Appointment.getAll(this)) {
      // The continue skips both the reminder and the videoconference alarms of a canceled
      // appointment.
      if (appointment.isCanceled()) {
        continue;
      }
      // One alarm per appointment and notification setting
      for (NotificationSetting setting : NotificationSetting.getAll(this)) {
        // Reminder times already past are skipped, not fired late.
        if (appointment.getNotificationTime(setting)
          .isAfterNow()) {

          Intent notificationIntent = new Intent(this, AppointmentNotificationReceiver.class);
          notificationIntent.setAction(notificationAction(appointment, setting));

          // Codes repeat across pairs: appointment 5 with setting 2 and appointment 6 with setting
          // 1 both give 220420; the distinct action keeps their PendingIntents apart.
          int requestCode = 220413 + appointment.id.intValue() + setting.id.intValue();
          notificationIntent.putExtra("appointment.notification.id", appointment.id);
          notificationIntent.putExtra("appointment.notification.setting.id", setting.id);

          PendingIntent broadcast = PendingIntent.getBroadcast(this, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          Date dateFireNotification = appointment.getNotificationTime(setting)
            .toDate();

          // RTC_WAKEUP takes wall-clock epoch millis and wakes the device; set is inexact from API
          // 19 on, so delivery can be deferred.
          alarmManager.set(AlarmManager.RTC_WAKEUP, toUtcMillis(dateFireNotification), broadcast);
        }
      }

      if (appointment.isVideoconference()) {

        DateTime fiveMinutesBefore = new DateTime(appointment.date).minusMinutes(5);

        if (fiveMinutesBefore.isAfterNow()) {
          Intent notificationIntent = new Intent(this, AppointmentVideoconferenceNotificationReceiver.class);

          int requestCode = 771234 + appointment.id.intValue();
          notificationIntent.putExtra("appointment.videoconference.notification.id", appointment.id);
          notificationIntent.putExtra("appointment.videoconference.notification.url", appointment.videoconferenceUrl);

          PendingIntent broadcast = PendingIntent.getBroadcast(this, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          Date dateFireNotification = fiveMinutesBefore.toDate();

          alarmManager.set(AlarmManager.RTC_WAKEUP, toUtcMillis(dateFireNotification), broadcast);
        }
      }
    }
  }

  /**
   * A Date already holds epoch millis; changing the Calendar's zone alters how fields read, not
   * the stored instant, so the result equals time.getTime().
   */
  public long toUtcMillis(Date time) {

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(time);
    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

    long millisLocal = calendar.getTimeInMillis();
    calendar.setTimeInMillis(millisLocal);
    return calendar.getTimeInMillis();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SharedPreferences sharedPreferences = getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE);
    notificationsEnabled = sharedPreferences.getBoolean(ServiceUtils.concat("notification_preference_notifications_enabled", "_value"), true);

    alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
  }
}
