/*
 * Hands a message intent to the app's messaging service: call() queues the intent on the shared
 * dispatcher, finds and caches the service in this package that handles the messaging event
 * action, then starts it and returns a status code. The target must be a Context and the data an
 * Intent, or the casts fail. Every kind takes the same path.
 */
package measurement.notification;

import kotlin.Unit;

import app.android.LocaleFormatter;
import app.android.PendingIntents;

import app.messaging.MessagingConstants;
import app.messaging.MessagingDispatcher;
import app.messaging.WakefulHelper;

import app.notify.NotificationHelper;

import analytics.events2.NotificationIntentsKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.view.MeasurementsActivity;
import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker;

import java.time.LocalTime;

import java.util.Locale;

/**
 * The branches that R8 had merged into NotificationTask, moved here unchanged (the measurement
 * like notification, kind 0, went back with HandleLikeOnMeasurementWorker): Firebase Messaging's dispatch of a message
 * intent to the app's messaging service (kinds above 3; the library serves it, and
 * app.messaging.* exists nowhere). Not in the build.
 */
final class NotificationTaskMergedCopies {
    /**
     * Every value reaches the default branch, so the kind does not change what call() does.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    NotificationTaskMergedCopies(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    public final Object call() {
        switch (this.kind) {
            default:
                Context context3 = (Context) this.target;
                Intent intent3 = (Intent) this.data;
                Object obj = MessagingConstants.lock;
                MessagingDispatcher messagingDispatcher = MessagingDispatcher.getInstance();
                messagingDispatcher.queue.offer(intent3);

                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context3.getPackageName());
                String str;
                // The dispatcher is one shared instance, so the lazy lookup of the service class
                // name is guarded by its monitor; concurrent calls resolve it once and later calls
                // reuse the cached name.
                synchronized (messagingDispatcher) {
                    str = messagingDispatcher.serviceClassName;
                    if (str == null) {
                        ResolveInfo resolveInfo = context3.getPackageManager().resolveService(intent2, 0);
                        if (resolveInfo != null) {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            // Only a service declared in this app's own package is accepted.
                            if (serviceInfo != null && context3.getPackageName().equals(serviceInfo.packageName)) {
                                String str3 = serviceInfo.name;
                                if (str3 != null) {
                                    // Manifest names that start with a dot are relative to the
                                    // package, so ".Service" in package "a.b" becomes
                                    // "a.b.Service".
                                    if (str3.startsWith(".")) {
                                        messagingDispatcher.serviceClassName = context3.getPackageName() + serviceInfo.name;
                                    } else {
                                        messagingDispatcher.serviceClassName = serviceInfo.name;
                                    }
                                    str = messagingDispatcher.serviceClassName;
                                }
                            }
                        }
                    }
                }
                // With no resolved class, the intent keeps only its package and action, and the
                // system resolves the service itself.
                if (str != null) {
                    intent2.setClassName(context3.getPackageName(), str);
                }
                // Results: -1 when the service started, 404 when the start returned no component,
                // 401 on a SecurityException and 402 on an IllegalStateException.
                int result = 401;
                try {
                    result = (messagingDispatcher.shouldUseWakeful(context3) ? WakefulHelper.startWakefulService(context3, intent2) : context3.startService(intent2)) == null ? 404 : -1;
                } catch (SecurityException e) {
                    // result stays 401
                } catch (IllegalStateException e) {
                    e.toString();
                    result = 402;
                }
                return result;
        }
    }
}
