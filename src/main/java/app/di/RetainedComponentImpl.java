/*
 * Represents the activity-retained level of the graph: it keeps the AppComponent, hands out
 * activity component builders linked back to itself, and exposes one ActivityRetainedLifecycle
 * through a memoizing provider.
 */
package app.di;

public final class RetainedComponentImpl extends ViewModelInjectionBase {

    public final AppComponent singletonComponent;
    public final RetainedComponentImpl self = this;
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> storageProvider;

    public RetainedComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // StorageProvider.get() creates a new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl on each call; getActivityRetainedLifecycle() always reads through
        // this wrapper instead.
        this.storageProvider = dagger.internal.DoubleCheck.provider(new StorageProvider<>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Passing self ties every activity component built here to this retained component.
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return storageProvider.get();
    }

    public static final class StorageProvider<T> implements dagger.internal.Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // The unchecked cast matches the ActivityRetainedLifecycle type that storageProvider
            // declares.
            return (T) (new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl());
        }
    }
}
