/*
 * Injects this receiver through the component that Hilt generates for the context, on the first
 * onReceive only, and makes concurrent broadcasts inject just once.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.util.update.SelfUpdateReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injects the update receiver on its first broadcast instead of at construction.
 */
public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The volatile read lets later broadcasts skip the lock, and the second check stops a
        // thread that waited on the lock from injecting again.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((SelfUpdateReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((SelfUpdateReceiver) this);
                    this.injected = true;
                }
            }
        }
    }
}
