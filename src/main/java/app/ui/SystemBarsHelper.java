/*
 * Calls setSystemBarsAppearance on the given controller with zero for both the appearance and the
 * mask.
 */
package app.ui;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }
}
