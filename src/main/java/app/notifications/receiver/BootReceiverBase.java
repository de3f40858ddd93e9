/*
 * Same lazy, once-only Hilt injection as the alarm receiver base, here for BootBroadcastReceiver
 * through BootReceiverInjector.
 */
package app.notifications.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.notifications.receiver.BootBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BootReceiverBase extends BroadcastReceiver {
    /**
     * Set only after inject returns, so an inject that throws leaves it false and the next
     * broadcast tries again.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                // The second check inside the lock stops a thread that was waiting on it from
                // injecting again.
                if (!this.injected) {
                    ((BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((BootBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
