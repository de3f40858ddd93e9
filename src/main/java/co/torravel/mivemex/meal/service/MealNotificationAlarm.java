/*
 * Schedules weekly repeating alarms that fire MealNotificationAlarmReceiver ahead of each meal of
 * each diet plan, on each of that plan's weekdays. onCreate loads the alarm manager and three
 * notification preferences, and scheduleAlarms reads those fields, so it relies on onCreate having
 * run. scheduleAlarms first cancels every alarm whose request code was saved. Then, if both
 * switches are on, it builds one alarm per meal and weekday pair and saves the new request codes
 * so the next cancelAlarms call can find them. startAlarmWork enqueues this service, for example
 * after boot.
 */
package co.torravel.mivemex.meal.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import co.torravel.mivemex.enums.Weekday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import core.app.base.dietplan.DietPlan;
import core.app.base.infra.service.AlarmService;
import core.app.base.meal.Meal;
import core.app.base.patient.PatientData;
import core.app.base.preferences.PreferenceStore;

import shared.util.helper.common.ServiceUtils;

public class MealNotificationAlarm extends AlarmService {
    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = MealNotificationAlarm.class.getSimpleName();
    /**
     * One week is computed as the number of Weekday constants times one day.
     */
    public static final long WEEK_MILLIS = Weekday.values().length * DateUtils.DAY_IN_MILLIS;

    public AlarmManager alarmManager;
    public Boolean notificationsEnabled;
    public Boolean mealNotificationEnabled;
    /**
     * Lead time in milliseconds, subtracted from each meal time; it defaults to 0, so alarms then
     * fire at the meal time itself.
     */
    public Integer notificationTime;

    /**
     * Rebuilds a pending intent for each stored request code with the same receiver class and
     * cancels it. PendingIntent matching ignores extras, so an intent without the meal extras
     * still matches the scheduled one.
     */
    public static void cancelAlarms(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE);
        HashSet<String> prev = new HashSet<>();
        // An absent key yields the empty default set, so nothing is cancelled.
        Set<String> requestCodes = sharedPreferences.getStringSet("meals_alarm_request_codes" + "_value", prev);
        List<String> codes = new ArrayList<>(requestCodes);
        for (String page1Code : codes) {
            Intent i = new Intent(context.getApplicationContext(), MealNotificationAlarmReceiver.class);
            // A stored code that is not numeric makes parseInt throw NumberFormatException.
            int requestCode = Integer.parseInt(page1Code);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
        // Saving an empty list means a second call cancels nothing.
        saveRequestCodes(context, new ArrayList<String>());
    }

    public static void startAlarmWork(Context context) {
        // Enqueues this service using WORKER_ID as the job id.
        ServiceUtils.enqueueWork(context, MealNotificationAlarm.class, context, MealNotificationAlarm.class, MealNotificationAlarm.WORKER_ID);
    }

    // Request codes are stored so that the scheduled alarms can be cancelled later
    public static void saveRequestCodes(Context context, ArrayList<String> codes) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE);
        PreferenceStore preferenceStore = new PreferenceStore(sharedPreferences);
        PreferenceStore.PreferenceEditor editor = preferenceStore.edit();
        editor.putStringList("meals_alarm_request_codes", codes);
        editor.apply();
    }

    @Override
    public void scheduleAlarms() {
        // Cancelling first means that turning a switch off or removing a meal leaves no stale
        // alarms behind.
        cancelAlarms(this);
        if (notificationsEnabled && mealNotificationEnabled) {
            ArrayList<String> requestCodes = new ArrayList<>();
            PatientData patientData = PatientData.getCurrent(this);
            // With no current patient nothing is scheduled, and the stored codes stay as
            // cancelAlarms left them.
            if (patientData != null) {
                for (DietPlan dietPlan : patientData.getDietPlans()) {
                    for (Meal meal : dietPlan.getMeals()) {
                        for (Weekday weekday : dietPlan.getWeekdays()) {
                            Intent i = new Intent(this, MealNotificationAlarmReceiver.class);
                            // The id is the decimal concatenation of meal id and weekday code; for
                            // example, meal 12 with weekday code 3 gives 123 and request code
                            // 7852066.
                            int mealId = Integer.parseInt(meal.id.toString() + Integer.toString(weekday.code));
                            int requestCode = 7851943 + mealId;
                            // The notification id depends only on the meal, so the same meal on
                            // different weekdays shares one notification slot.
                            i.putExtra("parcelable.meal.notification.id", 705762 + meal.id.intValue());
                            i.putExtra("parcelable.meal.id", meal.id);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode , i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            AlarmManager alarmManager = this.alarmManager;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(meal.time);
                            // Switching the zone after setTime makes the hour and minute below be
                            // read in UTC; they are then applied to finalDate in the default zone.
                            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Calendar finalDate = Calendar.getInstance();
                            // Setting DAY_OF_WEEK stays within the current week, which can land
                            // before now; the check below corrects that.
                            finalDate.set(Calendar.DAY_OF_WEEK, weekday.code);
                            finalDate.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            finalDate.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            finalDate.set(Calendar.SECOND, 0);
                            // For example, a meal at 12:30 with notificationTime 900000 gives a
                            // trigger at 12:15.
                            finalDate.setTimeInMillis(finalDate.getTimeInMillis() - notificationTime);
                            Date finalDate2 = finalDate.getTime();
                            Calendar currentDate = Calendar.getInstance();
                            currentDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Calendar alarmDate = Calendar.getInstance();
                            alarmDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                            alarmDate.setTime(finalDate2);
                            // A trigger that is now or in the past moves 7 days ahead. For
                            // example, Monday 08:00 computed on a Monday at 09:00 becomes the next
                            // Monday at 08:00. Both calendars hold absolute instants, so their
                            // zones do not affect the comparison.
                            if (!(alarmDate.after(currentDate))) {
                                finalDate.add(Calendar.DATE, 7);
                            }
                            long timeInMillis = finalDate.getTimeInMillis();
                            // After the first firing, the alarm repeats every WEEK_MILLIS.
                            alarmManager.setRepeating(
                                    AlarmManager.RTC_WAKEUP,
                                    timeInMillis,
                                    WEEK_MILLIS,
                                    pendingIntent
                            );
                            // Only alarms that were actually scheduled are recorded for
                            // cancellation.
                            requestCodes.add(Integer.toString(requestCode));
                        }
                    }
                }
                // Saved only inside the patient branch; without a patient the list cleared by
                // cancelAlarms remains.
                saveRequestCodes(this, requestCodes);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // scheduleAlarms reads these fields, so they must be loaded before it runs.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        SharedPreferences sharedPreferences = getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE);
        // Both switches default to true when unset, so notifications stay on unless they have been
        // turned off.
        notificationsEnabled = sharedPreferences.getBoolean(ServiceUtils.concat("notification_preference_notifications_enabled", "_value"), true);
        mealNotificationEnabled = sharedPreferences.getBoolean(ServiceUtils.concat("notification_preference_meal_notification_enabled", "_value"), true);
        notificationTime = sharedPreferences.getInt(ServiceUtils.concat("notification_preference_meal_notification_time", "_value"), 0);
    }

    private static final int WORKER_ID = 22224;
}
