/*
 * A broadcast receiver base that has Hilt inject its concrete subclass before the first broadcast
 * is handled, then passes every broadcast on to CoroutinesBroadcastReceiver.
 */
package app.professional.notification;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import app.shared.CoroutinesBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.professional.ui.receiver.CreateChooseProfessionalNotificationReceiver;

public abstract class ProfessionalNotificationReceiver extends CoroutinesBroadcastReceiver {
    /**
     * Volatile, so the unlocked first check sees a true written by another thread; the check is
     * repeated under the lock so injection runs once.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast received
        if (!this.injected) {
            synchronized (this.lock) {
                // The cast means only a CreateChooseProfessionalNotificationReceiver instance can
                // be injected; any other subclass throws ClassCastException here.
                if (!this.injected) {
                    ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((CreateChooseProfessionalNotificationReceiver) this);
                    this.injected = true;
                }
            }
        }
        // Runs after injection, so injected members are set before the superclass handles the
        // broadcast.
        super.onReceive(context, intent);
    }
}
