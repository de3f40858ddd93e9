/*
 * Injects a videoconference notification receiver's dependencies on its first broadcast and then
 * passes the broadcast on to the parent receiver. The volatile flag lets later broadcasts skip the
 * lock entirely.
 */
package app.appointment.receiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import app.shared.CoroutinesBroadcastReceiver;

import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;

public abstract class VideoconferenceReceiverBase extends CoroutinesBroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override // app.shared.CoroutinesBroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Injects the receiver's dependencies once, on the first broadcast
        if (!this.injected) {
            synchronized (this.lock) {
                // This inner check stops a second injection when another thread set the flag while
                // this one was waiting.
                if (!this.injected) {
                    ((VideoconferenceReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectVideoconferenceReceiver((CreateAppointmentVideoconferenceNotificationReceiver) this);
                    this.injected = true;
                }
            }
        }
        // Called on every broadcast, including the first, and only once injection is done.
        super.onReceive(context, intent);
    }
}
