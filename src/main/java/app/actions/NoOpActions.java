/*
 * A static entry point whose call does nothing and returns immediately.
 */
package app.actions;

public final class NoOpActions {

    public static void run() {}
}
