/*
 * Callback contract that passes an IconFragment to its implementer through onResult.
 */
package app.callbacks;

public interface ResultCallback {
    void onResult(IconFragment fragment);
}
