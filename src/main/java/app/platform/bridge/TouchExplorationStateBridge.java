/*
 * Refreshes a Compose accessibility delegate's cached list of enabled services whenever touch
 * exploration is switched on or off.
 */
package app.platform.bridge;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class TouchExplorationStateBridge implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat view;

    public TouchExplorationStateBridge(AndroidComposeViewAccessibilityDelegateCompat composeViewHost) {
        this.view = composeViewHost;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        // The new state is not consulted. In either case the list is read again for all feedback
        // types, so it reflects whichever services are still enabled.
        this.view.enabledServices = this.view.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
