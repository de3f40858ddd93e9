/*
 * Injects an appointment notification click receiver's dependencies when its first broadcast
 * arrives. A volatile flag, checked again under a private lock, makes concurrent broadcasts inject
 * only once.
 */
package app.appointment.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import co.torravel.mivemex.appointment.receiver.AppointmentNotificationClickReceiver;

public abstract class AppointmentClickReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Injects the receiver's dependencies once, on the first broadcast
        if (!this.injected) {
            synchronized (this.lock) {
                // Checked again inside the lock because another thread may have finished injecting
                // while this one waited.
                if (!this.injected) {
                    ((AppointmentClickReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAppointmentClickReceiver((AppointmentNotificationClickReceiver) this);
                    // Set only after injection returns, so an injection that throws leaves the
                    // flag false and the next broadcast tries again.
                    this.injected = true;
                }
            }
        }
    }
}
