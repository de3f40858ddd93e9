/*
 * Guards Hilt injection with a double-checked lock, so concurrent onReceive calls on one instance
 * inject at most once. Injection finishes before the parent receiver's handling starts.
 */
package reminders;

import android.content.Context;
import android.content.Intent;

import app.shared.RxBroadcastReceiver;

import co.torravel.mivemex.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import io.reactivex.rxjava3.core.Completable;

/**
 * Hilt base of CreateProfessionalAppointmentReminderNotificationReceiver: injects the receiver
 * once, then builds the broadcast's work with handleIntent.
 */
public abstract class BaseReminderReceiver extends RxBroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile flag lets later broadcasts skip the lock. The second check inside the lock
        // stops a waiting thread from injecting again.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((BaseReminderReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((CreateProfessionalAppointmentReminderNotificationReceiver) this);
                    injected = true;
                }
            }
        }
        // Runs after injection, so the parent's handling sees the injected fields.
        super.onReceive(context, intent);
    }

    @Override
    public final Completable buildResult(Context context, Intent intent) {
        return handleIntent(context, intent);
    }

    public abstract Completable handleIntent(Context context, Intent intent);
}
