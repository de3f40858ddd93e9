/*
 * Runs one of three jobs chosen by kind. Kind 0 runs a queued command for a SequentialExecutor and
 * then lets the executor schedule the next one. Kind 1 settles a ConstraintTrackingWorker's result
 * future under the worker's lock. The default kind asks the transport runtime for a
 * highest-priority upload, then releases a waiting thread through a CountDownLatch.
 */
package tasks;

import android.util.Log;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.ListenableFuture;

import constraints.ConstraintTracking;

import kotlin.Unit;

import delivery.TransportContext;
import delivery.TransportImpl;
import delivery.TransportRuntime;

import futures.SettableResultFuture;

import logging.LogTags;

import payloads.ReportPayload;

import reporting.ReportUploadQueue;

import kotlin.jvm.internal.Intrinsics;

import transport.Priority;
import transport.Transport;

import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = (Runnable) this.target;
                SequentialExecutor executor = (SequentialExecutor) this.arg;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    // This sits in finally so the next queued command is still scheduled when this
                    // one throws; otherwise one failure would stall the queue.
                    executor.scheduleNext();
                }
            case 1:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.arg;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Holding r makes the check of s and the setting of t a single step with respect
                // to any other code that locks r.
                synchronized (constraintTrackingWorker.r) {
                    // When s is set, t is completed directly with a new b_2 value and innerFuture
                    // is ignored; otherwise t takes on innerFuture's outcome through setFuture.
                    if (constraintTrackingWorker.s) {
                        SettableResultFuture<androidx.work.d_2.a_2> future = constraintTrackingWorker.t;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        int initMarker = ConstraintTracking.initMarker;
                        future.set(new androidx.work.d_2.a_2.b_2());
                    } else {
                        constraintTrackingWorker.t.setFuture(innerFuture);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                return;
            default:
                ReportUploadQueue queue = (ReportUploadQueue) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.arg;
                queue.getClass();
                try {
                    Transport<ReportPayload> transport = queue.transport;
                    Priority priority = Priority.HIGHEST;
                    // Only a TransportImpl exposes a context. That context is copied with HIGHEST
                    // priority and an upload is requested for it, while any other transport gets
                    // no upload.
                    if (transport instanceof TransportImpl) {
                        TransportContext context = ((TransportImpl) transport).context.withPriority(priority);
                        TransportRuntime.getInstance().uploader.upload(context, 1);
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (Exception ignored) {
                }
                // Reached after the upload attempt whether it finished or threw an Exception, so
                // the thread waiting on the latch is released either way.
                countDownLatch.countDown();
                return;
        }
    }
}
