package notification;

/**
 * One of the injectors that Hilt's singleton component base (app.di.ActivityInjectionBase) gathers.
 * Nothing casts a component to it and nothing says what it injects, so it declares nothing.
 */
public interface NotificationInjector {
}
