/*
 * Handles taps on the action buttons of a meal notification. It reads the action code,
 * notification id, meal id and notification time from the extras that
 * MealNotificationService.createActionIntent puts on the intent. It then schedules a one-shot
 * repeat alarm, starts MealActionTask for the notification's day, or opens the meal editor.
 * Whatever the action, and even when the meal is gone, the notification is dismissed at the end.
 */
package co.torravel.mivemex.meal.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.fooddiarymeal.view.UpdatePrivaVexMealActivity;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

import core.app.base.action.task.MealActionTask;
import core.app.base.meal.Meal;
import core.app.base.meal.MealNotificationBuilder;

public class MealNotificationActionClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A missing action defaults to 0, which matches no branch, so only the cancel at the end
        // runs; action 1 also has no branch and behaves the same way.
        int action = intent.getIntExtra("parcelable.meal.notification.action", 0);
        int notificationId = intent.getIntExtra("parcelable.meal.notification.id", 0);
        // When the id extra is absent, findById is given 0; the null branch covers a meal that
        // cannot be found.
        Meal meal = Meal.findById(context, intent.getLongExtra("parcelable.meal.id", 0));
        long notificationDate = intent.getLongExtra("parcelable.meal.notification.date", 0);
        // This is the time MealNotificationAlarmReceiver stamped when the alarm fired, carried
        // through the service; it is the epoch if the extra is absent.
        DateTime dateTime = new DateTime(notificationDate);

        // Action 2 repeats the notification in 15 minutes, 3 marks the meal as done, 4 opens the meal editor
        if (meal == null) {
            // The meal no longer exists; only the notification is dismissed below.
        } else if (action == 2) {
            Intent laterIntent = new Intent(context, MealNotificationAlarmReceiver.class);
            // Offsetting from the meal id gives each meal its own notification id and request
            // code; for example, meal 12 gets notification id 476973 and request code 780515.
            int mealNotificationIntentId = 476961 + meal.id.intValue();
            laterIntent.putExtra("parcelable.meal.notification.id", mealNotificationIntentId);
            laterIntent.putExtra("parcelable.meal.id", meal.id);
            int requestCode = 780503 + meal.id.intValue();
            // With FLAG_UPDATE_CURRENT, snoozing the same meal again reuses the same pending
            // intent, so the meal keeps a single pending repeat alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, laterIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // set() fires once, 1000*60*15 = 900000 ms after the current time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, (Calendar.getInstance().getTimeInMillis()) + (1000 * 60 * 15), pendingIntent);
        } else if (action == 3) {
            MealNotificationBuilder mealNotificationBuilder = new MealNotificationBuilder(context, meal);
            // The date passed on is the notification time, not the tap time, so a late tap still
            // applies to the day the reminder was shown.
            Date date = new Date(dateTime.getMillis());
            new MealActionTask(context, mealNotificationBuilder, date).execute();
        } else if (action == 4) {
            Intent updateIntent = new Intent(context, UpdatePrivaVexMealActivity.class);
            DateTime newDateTime = new DateTime(meal.getMealTime());
            // Keeps the meal's time of day but moves it to the notification's calendar date; for
            // example, a 12:30 meal notified on some day becomes 12:30 on that day.
            newDateTime = newDateTime.withDate(dateTime.toLocalDate());
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context;
            // CLEAR_TASK replaces any existing task with the editor.
            updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            updateIntent.putExtra("parcelable.update.food_diary_meal.is_meal", true);
            updateIntent.putExtra("parcelable.update.food_diary_meal.id", meal.id);
            updateIntent.putExtra("parcelable.update.food_diary_meal.date", newDateTime.getMillis());
            context.startActivity(updateIntent);
        }
        // Runs after every branch, so the notification is removed even when no branch matched.
        notificationManager.cancel(notificationId);
    }
}
