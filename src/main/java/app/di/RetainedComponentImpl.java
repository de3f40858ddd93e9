package app.di;

/**
 * Retained-scope component. It passes itself to every ActivityComponentBuilder, so all activity
 * components built from it share it.
 */
public final class RetainedComponentImpl extends ViewModelInjectionBase {

    public final AppComponent singletonComponent;
    /**
     * Set by a field initializer, so it is non-null before the constructor body runs.
     */
    public final RetainedComponentImpl self = this;
    public final nh.c_2<eh.a_2> storageProvider;

    public RetainedComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // StorageProvider.get() creates a new ih.e_2 on each call; storage() always reads through
        // this wrapper instead.
        this.storageProvider = nh.a_2.a(new StorageProvider<>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    @Override
    public eh.a_2 storage() {
        return storageProvider.get();
    }

    public static final class StorageProvider<T> implements nh.c_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) (new ih.e_2());
        }
    }
}
