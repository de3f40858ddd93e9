/*
 * Schedules one weekly repeating alarm per weekday of each diet plan, firing
 * PrivaVexReminderNotificationAlarmReceiver 30 minutes after the plan's last listed meal. Request
 * codes are fixed per weekday, so cancelAlarms can rebuild and cancel them without stored state.
 * Plans that share a weekday reuse the same pending intent, so the plan scheduled last sets that
 * day's time. onCreate loads the notification switch and the alarm manager, which scheduleAlarms
 * needs.
 */
package co.torravel.mivemex.privavex.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.torravel.mivemex.enums.Weekday;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import core.app.base.dietplan.DietPlan;
import core.app.base.infra.service.AlarmService;
import core.app.base.meal.Meal;
import core.app.base.patient.PatientData;

import shared.util.helper.common.ServiceUtils;

public class PrivaVexReminderNotificationAlarm extends AlarmService {

    public static final String TAG = PrivaVexReminderNotificationAlarm.class.getSimpleName();
    public static void cancelAlarms(Context context){
        // Cancels the alarm for every weekday, whether or not one was scheduled for it.
        for (Weekday weekday: Weekday.values()) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, PrivaVexReminderNotificationAlarmReceiver.class);
            int requestCode = 7062285 + weekday.code;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(pendingIntent);
        }
    }

    public Boolean notificationsEnabled;
    public AlarmManager alarmManager;

    @Override
    public void scheduleAlarms() {
        cancelAlarms(this);
        if(notificationsEnabled) {
            PatientData patientData = PatientData.getCurrent(this);
            // An inactive patient gets no reminders; the earlier cancel has already cleared any
            // old ones.
            if(!patientData.inactive){
                for (DietPlan dietPlan: patientData.getDietPlans()) {
                    List<Meal> meals = dietPlan.getMeals();
                    if (!meals.isEmpty()) {
                        // The time comes from the last meal in list order; the list is not sorted
                        // here.
                        Meal lastMeal = meals.get(meals.size() - 1);
                        Date date = lastMeal.time;
                        for (Weekday weekday: dietPlan.getWeekdays()) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // As in the meal alarms, the hour and minute are read in UTC and then
                            // applied in the default zone.
                            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Calendar finalDate = Calendar.getInstance();
                            // DAY_OF_WEEK moves within the current week, so the result can be in
                            // the past until the check below.
                            finalDate.set(Calendar.DAY_OF_WEEK, weekday.code);
                            finalDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            finalDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            finalDate.set(Calendar.SECOND, 0);
                            finalDate.set(Calendar.MILLISECOND, 0);
                            // add() carries across midnight; for example, a last meal at 20:00
                            // gives 20:30, and one at 23:45 gives 00:15 on the next day.
                            finalDate.add(Calendar.MINUTE, 30);

                            // A trigger already in the past moves one week ahead so the first
                            // firing lies in the future.
                            if (finalDate.before(Calendar.getInstance())) {
                                finalDate.add(Calendar.DAY_OF_YEAR, 7);
                            }

                            long timeInMillis = finalDate.getTimeInMillis();
                            Intent i = new Intent(this, PrivaVexReminderNotificationAlarmReceiver.class);
                            // This request code must match the formula in cancelAlarms, or those
                            // alarms could not be cancelled.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 7062285 + weekday.code, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            alarmManager.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    timeInMillis,
                                    AlarmManager.INTERVAL_DAY*7,
                                    pendingIntent
                            );
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE);
        notificationsEnabled = sharedPreferences.getBoolean(ServiceUtils.concat("notification_preference_notifications_enabled", "_value"), true);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }
}
