/*
 * Posts a food diary reminder when the diary feature is enabled, today has a diary day, and not
 * every meal of that day's diet plan has an entry. Completion is found by removing each entry's
 * meal id from the set of plan meal ids and checking whether any remain. The notification opens
 * FoodDiariesActivity and always uses one fixed id, so a new reminder replaces the earlier one.
 */
package co.torravel.mivemex.privavex.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import co.torravel.mivemex.R;
import co.torravel.mivemex.fooddiaries.view.FoodDiariesActivity;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import l.i.a.j;
import l.i.a.k;

import core.app.base.diary.DiaryDay;
import core.app.base.dietplan.DietPlan;
import core.app.base.entry.FoodDiaryEntry;
import core.app.base.image.ImageLoader;
import core.app.base.image.ImageTarget;
import core.app.base.meal.Meal;
import core.app.base.settings.AppSettings;

public class PrivaVexReminderNotificationService extends JobIntentService {

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Uses the date when the job runs, not the time the alarm was set for.
        Date today = new Date();
        DiaryDay diaryDay = DiaryDay.findByDate(this, today);
        AppSettings appSettings = AppSettings.getInstance(this);
        // With no diary day for today, no reminder is posted at all.
        if(appSettings.privaVexEnabled && diaryDay != null) {
            DietPlan dietPlan = diaryDay.getDietPlan();
            // When the day has no diet plan, this stays false and the reminder is posted.
            boolean allMealsAdded = false;
            if (dietPlan != null) {
                List<Meal> meals = dietPlan.getMeals();
                List<FoodDiaryEntry> entries = diaryDay.getEntries(false);
                HashSet<Long> mealIds = new HashSet<>();
                for (Meal meal : meals) {
                    mealIds.add(meal.id);
                }
                // Removing an id that is not in the set does nothing, so extra or repeated entries
                // are harmless; for example, meals {1,2,3} with entries for 1 and 3 leave {2}, and
                // the reminder is posted.
                for (FoodDiaryEntry entry : entries) {
                    mealIds.remove(entry.mealId);
                }
                allMealsAdded = mealIds.isEmpty();
            }

            if (!allMealsAdded) {
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                k mBuilder = new k(this, "food_diary_notifications");
                // The same value serves as both the notification id and the pending intent's
                // request code.
                int reminderNotificationId = 7065285;
                Intent notificationIntent = new Intent(this, FoodDiariesActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, reminderNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder.i(new j());
                mBuilder.f = pendingIntent;
                mBuilder.f(getString(R.string.food_diaries_notification_title));
                mBuilder.e(getString(R.string.food_diaries_notification_description));
                mBuilder.s.icon = R.drawable.ic_notification;
                mBuilder.o = ContextCompat.getColor(getApplication(), 2131100236);
                mBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                ImageLoader imageLoader = ImageLoader.getInstance(this);
                mBuilder.g(new ImageTarget(this, imageLoader).getLargeIcon());
                mBuilder.d(true);
                mNotifyMgr.notify(reminderNotificationId, mBuilder.b());
            }
        }
    }

    public static final int DEFAULT_ID = 0;
}
