/*
 * Exposes a dispatcher, a main-thread executor and a serial executor, and runs Runnables on the
 * implementation's chosen executor.
 */
package app.tasks.executor;

import coroutines.TaskDispatcher;

import executors.OrderedExecutor;

public interface TaskRunner {
    TaskDispatcher getScope();

    MainThreadExecutor getMainThreadExecutor();

    OrderedExecutor getSerialExecutor();

    void execute(Runnable runnable);
}
