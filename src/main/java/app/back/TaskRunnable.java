/*
 * Runnable that carries a kind and two untyped operands and dispatches on kind in run(). Kind 0
 * registers a back dispatcher with a HostActivity, kind 1 runs a callback and settles a completion
 * with its outcome, and any other kind collects one gauge reading for a timer and stores it.
 */
package app.back;

import com.google.firebase.perf.util.Timer;

import concurrent.CompletableTask;

import gauges.GaugeCollector;

import kotlin.jvm.internal.Intrinsics;

import logging.PerfLogger;

import metrics.GaugeReading;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                HostActivity activity = (HostActivity) first;
                BackDispatcher dispatcher = (BackDispatcher) second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                activity.addObserverForBackInvoker(dispatcher);
                return;
            case 1:
                Runnable callback = (Runnable) first;
                CompletableTask.Completion completion = (CompletableTask.Completion) second;
                // Only Exception is caught: a callback that throws one fails the outer task with
                // that exception, while an Error propagates and leaves the task unsettled.
                try {
                    callback.run();
                    ((CompletableTask.Adapter) completion).outer.complete(null);
                    return;
                } catch (Exception exception) {
                    ((CompletableTask.Adapter) completion).outer.fail(exception);
                    return;
                }
            default:
                GaugeCollector collector = (GaugeCollector) first;
                Timer timer = (Timer) second;
                PerfLogger log = GaugeCollector.LOG;
                GaugeReading reading = collector.collect(timer);
                // A null reading from collect is dropped, so this branch only ever adds non-null
                // entries to readings.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
        }
    }
}
