/*
 * Runs notification-delegation setup for messaging, returning at once when the
 * proxy_notification_initialized preference is true. Otherwise it reads a boolean from the app
 * manifest's metadata and, on Android Q or later, hands it to a ProxyNotificationInitTask on a
 * worker executor. The flag stays true when the package info, the bundle or the key is missing.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import threads.WorkerExecutor;

public final class ProxyNotificationSetup {
    public static void initialize(Context context) {
        boolean delegationEnabled = true;
        if (ConsentStringProvider.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        WorkerExecutor executor = new WorkerExecutor(2);
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Without metadata, delegation stays enabled.
        }
        // Below Q nothing is scheduled; on Q and later the task is only submitted, and initialize
        // returns without waiting for it.
        if (PlatformVersion.isAtLeastQ()) {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            executor.execute(new ProxyNotificationInitTask(context, delegationEnabled, taskCompletionSource));
            taskCompletionSource.getTask();
            return;
        }
        Tasks.forResult(null);
    }
}
