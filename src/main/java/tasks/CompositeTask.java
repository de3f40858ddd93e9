/*
 * Runs one of three jobs chosen by kind, casting target, arg and extra to the types that kind
 * expects. Kind 1 wraps a runnable and its completer into an IndexedRunnable and hands it to an
 * executor's delegate. The default kind delivers an HTTP response to a callback, or reports a
 * cancellation failure instead.
 */
package tasks;

import dispatch.IndexedRunnable;

import executors.DelegatingScheduledExecutor;
import executors.DelegatingScheduledFuture;

import http.CallAdapters;
import http.HttpResponse;
import http.ResponseCallback;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import db.support.SupportQuery;

public final class CompositeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public CompositeTask(int kind, Object target, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        DelegatingScheduledExecutor executor;
        CallAdapters.DispatchingCall.ForwardingCallback forwardingCallback;
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.target;
                SupportQuery query = (SupportQuery) this.arg;
                QueryInterceptorProgram program = (QueryInterceptorProgram) this.extra;
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(program, "$queryInterceptorProgram");
                query.getSql();
                throw null;
            case 1:
                executor = (DelegatingScheduledExecutor) this.target;
                executor.getClass();
                // The runnable and completer travel together in one IndexedRunnable, which goes to
                // executor.delegate rather than back to the executor itself.
                IndexedRunnable indexedRunnable = new IndexedRunnable(5, (Runnable) this.arg, (DelegatingScheduledFuture.Completer) this.extra);
                executor.delegate.execute(indexedRunnable);
                return;
            default:
                forwardingCallback = (CallAdapters.DispatchingCall.ForwardingCallback) this.target;
                ResponseCallback callback = (ResponseCallback) this.arg;
                HttpResponse response = (HttpResponse) this.extra;
                CallAdapters.DispatchingCall call = forwardingCallback.outer;
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived still gets onFailure with an IOException "Canceled", and the response is
                // dropped.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
        }
    }
}
