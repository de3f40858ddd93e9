package app.work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.worker.WorkerCreator;

import inject.InstanceProvider;

import java.util.Map;

import maps.ProviderMap;

/**
 * Looks up providers by the worker class name it is given. An unregistered name returns null and
 * leaves creation to the caller.
 */
public final class MapWorkerFactory extends WorkerCreator {
    public final Map<String, InstanceProvider<WorkerProvider<? extends ListenableWorker>>> workerProviders;

    public MapWorkerFactory(ProviderMap providerMap) {
        this.workerProviders = providerMap;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        InstanceProvider<WorkerProvider<? extends ListenableWorker>> provider = this.workerProviders.get(workerClassName);
        if (provider == null) {
            return null;
        }
        // get() runs for every worker request, so nothing is cached here between workers.
        return provider.get().createWorker(context, workerParameters);
    }
}
