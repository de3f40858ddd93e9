/*
 * A no-argument cancel action, usable as a lambda target.
 */
package app.functional2;

@FunctionalInterface
public interface Cancellable {

    void cancel();
}
