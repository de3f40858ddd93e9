package app.tracking;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import notifications.NotificationSettingsHolder;
import notifications.NotificationsHolder;

/**
 * Watches, for the screen that owns it, the two permissions that reminders need: posting
 * notifications and scheduling exact alarms. The activity component builds one per activity
 * (the professional dashboard and preferences, the patient dashboard), which adds it to its
 * lifecycle.
 */
public final class TrackerService implements DefaultLifecycleObserver {

    /** What a permission dialog asks for: 0 the notification permission, 1 exact alarms. */
    public enum PermissionType {
        NOTIFICATIONS,
        EXACT_ALARM
    }

    public enum AlarmAction {
        OPEN_SETTINGS_ALARM
    }

    public final Activity activity;
    public final AlarmManager alarmManager;
    public final NotificationSettingsHolder notificationSettings;
    public final NotificationsHolder notifications;
    public final JobScheduler jobScheduler;

    /** Asks for a permission by name; registered when the owner is created. */
    public ActivityResultLauncher<String> permissionLauncher;

    public TrackerService(Activity activity, AlarmManager alarmManager, NotificationSettingsHolder notificationSettings, NotificationsHolder notifications, JobScheduler jobScheduler) {
        this.activity = activity;
        this.alarmManager = alarmManager;
        this.notificationSettings = notificationSettings;
        this.notifications = notifications;
        this.jobScheduler = jobScheduler;
    }

    public Context getContext() {
        return activity;
    }

    /** Below API 31 exact alarms need no permission. */
    public boolean canScheduleExactAlarms() {
        return Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms();
    }

    /** The professional preferences' notifications switch is editable only while exact alarms may be scheduled. */
    public boolean isPermissionGranted() {
        return canScheduleExactAlarms();
    }

    public void emit(AlarmAction action) {
        if (action == AlarmAction.OPEN_SETTINGS_ALARM) {
            activity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Registered before the owner starts, as the activity result API requires. Once
        // notifications are allowed, reminders still need exact alarms: their settings open.
        permissionLauncher = ((ComponentActivity) activity).registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted && !canScheduleExactAlarms()) {
                emit(AlarmAction.OPEN_SETTINGS_ALARM);
            }
        });
    }
}
