/*
 * Injects the meal-reminder creation receiver through Hilt's generated broadcast-receiver
 * component on the first broadcast, then hands every broadcast to the coroutine-based superclass.
 */
package app.receiver;

import app.shared.CoroutinesBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver;

public abstract class CreateMealReminderReceiverBase extends CoroutinesBroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The volatile flag lets later broadcasts skip the lock, and the second check inside it
        // stops two concurrent first broadcasts from injecting twice.
        if (!injected) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (!injected) {
                    ((CreateMealReminderReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((CreateMealReminderNotificationReceiver) this);
                    injected = true;
                }
            }
        }
        // Runs after injection, so the superclass handler always sees injected dependencies.
        super.onReceive(context, intent);
    }
}
