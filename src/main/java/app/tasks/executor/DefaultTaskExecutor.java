/*
 * TaskRunner built on one OrderedExecutor that wraps the given ExecutorService. execute submits to
 * it, and scope exposes the same executor as a TaskDispatcher. A Handler on the main looper is
 * created before the MainThreadExecutor, which receives this instance.
 */
package app.tasks.executor;

import android.os.Handler;
import android.os.Looper;

import coroutines.TaskDispatcher;

import executors.OrderedExecutor;

import java.util.concurrent.ExecutorService;

import support.SharedFunctions;

public final class DefaultTaskExecutor implements TaskRunner {
    public final MainThreadExecutor mainExecutor;
    public final Handler mainHandler;
    public final OrderedExecutor serialExecutor;
    public final TaskDispatcher scope;

    public DefaultTaskExecutor(ExecutorService executorService) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.mainExecutor = new MainThreadExecutor(this);
        this.serialExecutor = new OrderedExecutor(executorService);
        // scope wraps serialExecutor, so dispatcher work and execute calls reach the same
        // executor.
        this.scope = SharedFunctions.toDispatcher(this.serialExecutor);
    }

    @Override
    public TaskDispatcher getScope() {
        return this.scope;
    }

    @Override
    public MainThreadExecutor getMainThreadExecutor() {
        return this.mainExecutor;
    }

    @Override
    public OrderedExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
