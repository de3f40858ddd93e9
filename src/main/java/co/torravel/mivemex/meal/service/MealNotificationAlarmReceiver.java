/*
 * Forwards a fired meal alarm to MealNotificationService as job 22226. It copies the meal and
 * notification ids and stamps the current time as the notification date, which later decides which
 * diary day the notification's actions apply to.
 */
package co.torravel.mivemex.meal.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.joda.time.DateTime;

public class MealNotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent cIntent = new Intent(context, MealNotificationService.class);
        cIntent.putExtra("parcelable.meal.id", intent.getLongExtra("parcelable.meal.id", 0));
        cIntent.putExtra("parcelable.meal.notification.id", intent.getIntExtra("parcelable.meal.notification.id", 0));
        cIntent.putExtra("parcelable.meal.notification.date", new DateTime().getMillis());
        JobIntentService.enqueueWork(context, MealNotificationService.class, 22226, cIntent);
    }
}
