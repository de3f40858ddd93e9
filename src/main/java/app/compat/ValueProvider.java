/*
 * Contract for a source that reports an on/off state and a text label.
 */
package app.compat;

public interface ValueProvider {
    boolean isEnabled();

    String getLabel();
}
