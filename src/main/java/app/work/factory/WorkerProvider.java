/*
 * Builds a worker of type T from a context and WorkManager's parameters.
 */
package app.work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerProvider<T extends ListenableWorker> {
    T createWorker(Context context, WorkerParameters workerParameters);
}
