/*
 * Injects the concrete reminder notification receiver on its first broadcast, then hands every
 * broadcast to the coroutine-based superclass.
 */
package app.privavex.receiver;

import app.shared.CoroutinesBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class PrivaVexReminderReceiver extends CoroutinesBroadcastReceiver {
    public final Object lock = new Object();
    public volatile boolean injected = false;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Double-checked on a volatile flag, which is set only after inject returns, so an inject
        // that throws is tried again on the next broadcast. The cast fails unless this is a
        // CreatePrivaVexReminderNotificationReceiver.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((PrivaVexReminderReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((CreatePrivaVexReminderNotificationReceiver) this);
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
