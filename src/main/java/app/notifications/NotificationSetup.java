/*
 * prepare() has an empty body, so calling it changes no state.
 */
package app.notifications;

public final class NotificationSetup {

    public static void prepare() {}
}
