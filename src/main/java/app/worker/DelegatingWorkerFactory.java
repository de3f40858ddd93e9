/*
 * A WorkerFactory that asks each registered factory in turn and returns the first non-null worker.
 * It returns null when no factory gives a worker or none is registered. The factories are kept in
 * a CopyOnWriteArrayList, so each iteration works on a snapshot even if the list changes
 * meanwhile.
 */
package app.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DelegatingWorkerFactory extends WorkerFactory {
    static {
        // The prefixed tag is built but not kept.
        Logger.tagWithPrefix("DelegatingWkrFctry");
    }

    public final CopyOnWriteArrayList<WorkerFactory> mFactories = new CopyOnWriteArrayList<>();

    @Override
    @Nullable
    public final ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
        Iterator<WorkerFactory> iterator = this.mFactories.iterator();
        while (iterator.hasNext()) {
            try {
                ListenableWorker worker = iterator.next().createWorker(appContext, workerClassName, workerParameters);
                if (worker != null) {
                    return worker;
                }
            } catch (Throwable th) {
                Logger.getInstance().getClass();
                throw th;
            }
        }
        return null;
    }
}
