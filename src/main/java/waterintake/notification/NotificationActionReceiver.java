/*
 * Only injection happens here; BroadcastReceiver.onReceive is abstract, so nothing is passed up,
 * and the subclass override handles the broadcast after calling this.
 */
package waterintake.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.waterintake.receiver.WaterIntakeNotificationActionClickReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt base of WaterIntakeNotificationActionClickReceiver: injection happens at most once, and the
 * subclass calls this before using its injected fields.
 */
public abstract class NotificationActionReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile flag plus the recheck under the lock make concurrent first broadcasts
        // inject once, and later ones skip the lock.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((WaterIntakeNotificationActionClickReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((WaterIntakeNotificationActionClickReceiver) this);
                    // Set after inject returns; an injection that throws leaves it false, so it is
                    // retried.
                    injected = true;
                }
            }
        }
    }
}
