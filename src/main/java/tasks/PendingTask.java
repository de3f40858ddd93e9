/*
 * Runs one of several jobs chosen by kind, casting target and arg per kind. The jobs stop tracked
 * work, notify constraint listeners, add a supplier to a LazySet, delete a messaging registration
 * or pass an event to a handler. Kind 4 blocks its thread on a network request through
 * Tasks.await, which cannot be used on the main thread.
 */
package tasks;

import android.content.SharedPreferences;
import android.os.Bundle;

import callbacks.ValueSupplier;

import collections.LazySet;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.event.Event;
import events.EventHandler;

import listeners.ConstraintListener;

import rpc.MessagingMetadata;
import rpc.MessagingRpc;

import kotlin.jvm.internal.Intrinsics;

import app.database.TrackedWork;

import stopping.WorkStopScheduler;

import trackers.ConstraintTracker;

import java.util.List;

public final class PendingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PendingTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Under the set's lock, while values is still null the supplier is queued in providers; once
     * values exists, the supplier is called at once and its result added. A supplier is therefore
     * either queued or resolved, never both.
     */
    private final void addToPending() {
        LazySet lazySet = (LazySet) this.target;
        ValueSupplier supplier = (ValueSupplier) this.arg;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.providers.add(supplier);
            } else {
                lazySet.values.add(supplier.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.target;
                String sql = (String) this.arg;
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            case 1:
                WorkStopScheduler stopScheduler = (WorkStopScheduler) this.target;
                TrackedWork trackedWork = (TrackedWork) this.arg;
                Intrinsics.checkNotNullParameter(stopScheduler, "this$0");
                Intrinsics.checkNotNullParameter(trackedWork, "$token");
                stopScheduler.launcher.stopWork(trackedWork, 3);
                return;
            case 2:
                List list = (List) this.target;
                ConstraintTracker tracker = (ConstraintTracker) this.arg;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // Every listener receives tracker.currentState, and the field is read afresh for
                // each call.
                for (ConstraintListener listener : (List<ConstraintListener>) list) {
                    listener.onConstraintChanged(tracker.currentState);
                }
                return;
            case 3:
                addToPending();
                return;
            case 4:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                com.google.firebase.messaging.a_2 sharedStore = FirebaseMessaging.m;
                firebaseMessaging.getClass();
                try {
                    MessagingRpc messagingRpc = firebaseMessaging.d;
                    messagingRpc.getClass();
                    Bundle bundle = new Bundle();
                    // The bundle carries "delete" = "1" and goes out for the app's sender id with
                    // "*". Tasks.await blocks until the extracted response is ready and throws if
                    // the request failed, which sends control to the catch.
                    bundle.putString("delete", "1");
                    Tasks.await(messagingRpc.extractResponse(messagingRpc.startRequest(MessagingMetadata.senderId(messagingRpc.app), "*", bundle)));
                    com.google.firebase.messaging.a_2 store = FirebaseMessaging.c(firebaseMessaging.c);
                    String prefix = firebaseMessaging.d();
                    String senderId = MessagingMetadata.senderId(firebaseMessaging.a);
                    // The stored entry is removed only after the request succeeded, using a key
                    // built from the prefix and sender id. commit writes synchronously while the
                    // store's lock is held.
                    synchronized (store) {
                        String key = com.google.firebase.messaging.a_2.a(prefix, senderId);
                        SharedPreferences.Editor editor = store.a.edit();
                        editor.remove(key);
                        editor.commit();
                    }
                    // Exactly one of setResult and setException is reached for any Exception, so
                    // the task completes either way.
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            default:
                ((EventHandler) this.target).handle((Event) this.arg);
                return;
        }
    }
}
