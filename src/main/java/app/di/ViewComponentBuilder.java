/*
 * Carries the singleton and activity components into view-level injection.
 * ActivityComponentImpl.viewComponentBuilder() creates a new one on each call, passing itself as
 * the activity component.
 */
package app.di;

public final class ViewComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ViewComponentBuilder(
            AppComponent singletonComponent,
            RetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;

        this.activityComponent = activityComponent;
    }
}
