/*
 * Lets a consent step toggle whether it can be cancelled and expand its dialog.
 */
package app.consent3;

public interface DialogController {
    void setCancelable(boolean z);

    void expandDialog();
}
