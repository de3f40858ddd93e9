/*
 * Injects fields through the Hilt broadcast-receiver component, then passes each broadcast to
 * RxBroadcastReceiver.onReceive, so the fields are set before the base receiver handles it.
 */
package waterintake.notification;

import android.content.Context;
import android.content.Intent;

import app.shared.RxBroadcastReceiver;

import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import io.reactivex.rxjava3.core.Completable;

/**
 * Hilt base of CreateWaterIntakeNotificationReceiver: injects the receiver once, then builds the
 * broadcast's work with handleNotification.
 */
public abstract class BaseNotificationReceiver extends RxBroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked: the volatile flag skips the lock once injected, and the recheck inside
        // the lock stops two concurrent broadcasts from injecting twice.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((CreateWaterIntakeNotificationReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((CreateWaterIntakeNotificationReceiver) this);
                    // Set only after inject returns, so a failed injection is tried again on the
                    // next broadcast.
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }

    /**
     * Final, so subclasses supply their work only through handleNotification.
     */
    @Override
    public final Completable buildResult(Context context, Intent intent) {
        return handleNotification(context, intent);
    }

    public abstract Completable handleNotification(Context context, Intent intent);
}
