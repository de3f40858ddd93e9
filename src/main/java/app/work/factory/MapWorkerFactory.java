/*
 * WorkManager factory that finds a provider by the worker's class name and asks it to build the
 * worker.
 */
package app.work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.work.WorkerFactory;

import javax.inject.Provider;

import java.util.Map;


public final class MapWorkerFactory extends WorkerFactory {
    public final Map<String, Provider<WorkerProvider<? extends ListenableWorker>>> workerProviders;

    public MapWorkerFactory(Map<String, Provider<WorkerProvider<? extends ListenableWorker>>> providerMap) {
        this.workerProviders = providerMap;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        Provider<WorkerProvider<? extends ListenableWorker>> provider = this.workerProviders.get(workerClassName);
        // For an unknown name this returns null, and WorkManager then falls back to its default
        // worker creation.
        if (provider == null) {
            return null;
        }
        // get is called on every request, so each worker comes from whatever WorkerProvider the
        // Provider returns at that time.
        return provider.get().createWorker(context, workerParameters);
    }
}
