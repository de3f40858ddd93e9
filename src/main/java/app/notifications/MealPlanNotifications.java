/*
 * Builds the meal plan notification channel with the fixed id "meal_plan_notifications" at default
 * importance. It also queues a work item on a JobScheduler for the given job.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;

public final class MealPlanNotifications {

    public static NotificationChannel createMealPlanChannel(String channelName) {
        return new NotificationChannel(
                "meal_plan_notifications",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void enqueueWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        // The int result that enqueue returns is not passed back to the caller.
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }
}
