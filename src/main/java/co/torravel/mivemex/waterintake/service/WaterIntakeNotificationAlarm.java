/*
 * Schedules today's individual water intake reminders as one-shot wake-up alarms. onCreate loads
 * the preferences. onHandleWork cancels all reminder slots, returns early when notifications are
 * off or the goals say to skip, and, for the enabled status, picks the day's time window. The
 * window comes either from stored start and end times or from the first and last meal of each diet
 * plan for today's weekday. scheduleNotifications spreads the remaining containers across that
 * window at least an hour apart, using the same request code range that cancelNotifications
 * clears.
 */
package co.torravel.mivemex.waterintake.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import co.torravel.mivemex.enums.Weekday;

import core.app.modules.dietplan.DietPlan;
import core.app.modules.goals.WaterIntakeGoals;
import core.app.modules.hydration.WaterIntakeEntry;
import core.app.modules.liquids.tracking.LiquidContainerTracker;
import core.app.modules.meals.Meal;
import core.app.modules.patient.PatientData;
import core.app.modules.preferences.NotificationDefaults;
import core.app.modules.preferences.PreferenceStore;
import core.app.modules.util.date.LocalDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class WaterIntakeNotificationAlarm extends JobIntentService {
    public static final int DEFAULT_INT = 0;
    public AlarmManager am;
    public PreferenceStore preferences;
    public Boolean mealPlanTimeRangeEnabled;
    public boolean notificationsEnabled;

    public static void cancelNotifications(Context context) {
        Intent intent = new Intent(context, WaterIntakeNotificationAlarmReceiver.class);
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        // Daily cap on reminders: the glass count of the largest intake level, rounded down.
        // scheduleNotifications uses the same cap, so this loop covers every slot it can fill.
        int maxNotifications = (int) Math.floor(WaterIntake.MORE_THAN_3_LITRES.getLitres() / LiquidContainerType.GLASS.getCapacity());
        for (int i = 0; i < maxNotifications; i++) {
            // The request code is a fixed digit prefix followed by the slot index, built exactly
            // as in scheduleNotifications, so slot i refers to the same PendingIntent in both.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.valueOf("6068603" + i), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (pendingIntent != null) {
                // A failure on one slot does not stop the loop over the remaining slots.
                try {
                    am.cancel(pendingIntent);
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        this.preferences = new PreferenceStore(this.getSharedPreferences( "mivemex.shared_preferences", Context.MODE_PRIVATE));
        // Both values default to true when never stored.
        mealPlanTimeRangeEnabled = preferences.getBoolean("notification_preference_water_intake_notification_time_range_meal_plan",true);
        notificationsEnabled = (preferences.getBoolean("notification_preference_notifications_enabled", true));
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        WaterIntakeNotificationsStatus notificationsStatus = WaterIntakeNotificationsStatus.fromValue(preferences.getInt("notification_preference_water_intake_notification_status", DEFAULT_INT));
        // Cancelling before any early return means that switching notifications off also removes
        // reminders already set.
        cancelNotifications(this);
        if (!notificationsEnabled || WaterIntakeGoals.shouldSkipNotifications(this)) {
            return;
        }

        if (notificationsStatus == WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED) {
            PatientData pd = PatientData.getCurrent(this);

            Interval timeInterval;

            // The stored window is used when meal plan timing is off or there is no patient or
            // meal plan; missing values fall back to NotificationDefaults.
            if (!mealPlanTimeRangeEnabled || pd == null || pd.getMealPlans().size() <= 0) {
                long startTimeStamp = preferences.getLong("notification_preference_water_intake_notification_time_range_start", NotificationDefaults.TIME_RANGE_START);
                long endTimeStamp = preferences.getLong("notification_preference_water_intake_notification_time_range_end", NotificationDefaults.TIME_RANGE_END);
                // Only the time of day of these stamps matters, because scheduleNotifications
                // moves them onto today.
                timeInterval = new Interval(startTimeStamp, endTimeStamp);
                scheduleNotifications(timeInterval);

            } else{
                for(DietPlan dietPlan : DietPlan.getAll(this)) {

                    ArrayList<Weekday> weekdays = (ArrayList<Weekday>) dietPlan.getWeekdays();
                    ArrayList<Meal> currentMeals = (ArrayList<Meal>) dietPlan.getMeals();

                    for(Weekday day: weekdays) {

                        int currentWeekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

                        // Only plans for today's weekday that have at least two meals give a
                        // window, from the first meal's time to the last. Each matching plan calls
                        // scheduleNotifications, and because slots restart at 0, a later plan
                        // replaces the alarms set under the same request codes.
                        if (day.dayOfWeek == currentWeekday &&
                                currentMeals.size() > 1) {

                            timeInterval = new Interval(currentMeals.get(0).getScheduledTime().getTime(), currentMeals.get(currentMeals.size()-1).getScheduledTime().getTime());
                            scheduleNotifications(timeInterval);
                        }
                    }
                }
            }

        }
    }

    public final void scheduleNotifications(Interval timeInterval) {

        // Moves the window's start and end times of day onto today's date.
        DateTime startTime = new DateTime().withTime(new LocalTime(timeInterval.getStart()));
        DateTime endTime = new DateTime().withTime(new LocalTime(timeInterval.getEnd()));

        List<WaterIntakeEntry> waterIntakes = ((Application) getApplicationContext()).getDaoSession().waterIntakeDao.getEntries();

        float availableForNotifications;

        int currentLiquidContainers;
        int targetLiquidContainers;

        DateTime currentTimeStamp = new DateTime();

        // If the first entry returned by the DAO is from today, its time becomes the reference
        // point; otherwise the reference is today's midnight.
        currentTimeStamp = (waterIntakes.size() > 0 && LocalDateUtils.isSameDay(new LocalDate(waterIntakes.get(0).date).toDate(), new Date())) ? new DateTime(waterIntakes.get(0).date) : currentTimeStamp.withTime(0, 0, 0, 0);

        Intent intent = new Intent(this, WaterIntakeNotificationAlarmReceiver.class);

        LiquidContainerTracker waterContainers = LiquidContainerTracker.from(this);
        currentLiquidContainers = waterContainers.getConsumedCount();
        if(WaterIntakeGoals.hasGoal(this)) {
            targetLiquidContainers = waterContainers.getTargetCount();
            // Remaining containers toward the goal, never below zero; for example, a target of 8
            // with 5 consumed gives 3.
            availableForNotifications = (targetLiquidContainers > currentLiquidContainers) ? (targetLiquidContainers - currentLiquidContainers) : 0;

        } else {
            // Without a goal, the remainder is the lower intake level divided by container
            // capacity, minus what was consumed. Once today's floored total is above that level,
            // nothing is left.
            double result = Math.floor(WaterIntakeEntry.getTotalForDay(this, new LocalDate()));

            if (result <= WaterIntake.BETWEEN_1_5_AND_2_LITRES.getLitres()) {
                availableForNotifications = WaterIntake.BETWEEN_1_5_AND_2_LITRES.getLitres() / waterContainers.containerType.getCapacity() - currentLiquidContainers;
            } else {
                availableForNotifications = 0;
            }
        }

        // A positive count gets one extra, so the spacing leaves a gap at both ends of the window.
        // For example, 3 remaining becomes 4; a 12-hour window then gives 3-hour steps and
        // reminders at +3h, +6h and +9h, because the loop stops at count minus one.
        availableForNotifications = (availableForNotifications > 0) ? (availableForNotifications + 1) : availableForNotifications;

        // If the reference time falls inside the window, the spacing is computed from it, so the
        // remaining reminders spread over what is left of the window.
        if (currentTimeStamp.isAfter(startTime) && currentTimeStamp.isBefore(endTime)) {
            startTime = new DateTime(currentTimeStamp);
        }

        startTime.toString();
        endTime.toString();
        try {
            // Interval throws when the end is before the start; in that case the interval passed
            // in stays in use for the spacing.
            timeInterval = new Interval(startTime , endTime);
        } catch (IllegalArgumentException ex) {
            String exceptionMessage = "Error in notification range: " + timeInterval;
        }

        int scheduledNotifications = 0;
        int minutesBetweenNotifications = 60;

        // The value is in milliseconds: the window length divided by the count above, or the
        // default when there is nothing left to schedule.
        minutesBetweenNotifications = (availableForNotifications > 0) ? (int) Math.floor(timeInterval.toDuration().getMillis() / availableForNotifications) : minutesBetweenNotifications;
        // At least one hour between notifications
        minutesBetweenNotifications = (minutesBetweenNotifications >= 3600000) ? minutesBetweenNotifications : 3600000;
        // The first candidate is one step after the start, never at the start itself.
        startTime = startTime.plusMillis(minutesBetweenNotifications);

        while (startTime.isBefore(endTime) || startTime.isEqual(endTime)) {

            // A slot is used only if the candidate is still in the future, fewer than count minus
            // one reminders are set, and the daily cap is not reached. Past candidates are skipped
            // without using up a slot number.
            if(startTime.isAfter(new DateTime())  && (scheduledNotifications < (availableForNotifications - 1))
                    && scheduledNotifications < (int) Math.floor(WaterIntake.MORE_THAN_3_LITRES.getLitres() / LiquidContainerType.GLASS.getCapacity())) {
                PendingIntent alarmIntent = PendingIntent.getBroadcast(this, Integer.valueOf("6068603"+scheduledNotifications), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                new DateTime(startTime.getMillis()).toString();

                am.set(AlarmManager.RTC_WAKEUP, startTime.getMillis(), alarmIntent);
                scheduledNotifications++;
            }

            startTime = startTime.plusMillis(minutesBetweenNotifications);
        }
    }
}
