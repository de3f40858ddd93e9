package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker_AssistedFactory_Impl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * App-wide (singleton) component, built once by Hilt_Application. The retained, activity and
 * view-model components (RetainedComponentImpl, ActivityComponentImpl, AppComponent2) hang below
 * it and reach the app-wide bindings through it.
 */
public final class AppComponent implements ApplicationInjector, GeneratedComponent {

    public final ApplicationContextModule applicationContextModule;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * The assisted worker factories by worker class name. A worker not named here is built by
     * WorkManager's default factory.
     */
    public Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        return Collections.singletonMap(
                "co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker",
                () -> new UpgradeSecurityProviderWorker_AssistedFactory_Impl()::createWorker);
    }

    public HiltWorkerFactory hiltWorkerFactory() {
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
    }

    @Override
    public void injectApplication(Application application) {
        application.workerFactory = hiltWorkerFactory();
    }
}
