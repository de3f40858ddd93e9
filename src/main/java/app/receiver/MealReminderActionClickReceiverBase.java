/*
 * Performs one-time Hilt field injection for the meal-reminder action-click receiver on its first
 * broadcast. onReceive is not final, so a subclass that overrides it must call super first or its
 * fields stay uninjected.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import co.torravel.mivemex.meal.receiver.MealReminderNotificationActionClickReceiver;

public abstract class MealReminderActionClickReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking: the volatile read avoids the lock once injected, and the locked
        // re-check keeps injection to a single run.
        if (!injected) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (!injected) {
                    ((MealReminderActionClickReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((MealReminderNotificationActionClickReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
