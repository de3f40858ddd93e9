/*
 * Keeps a Compose accessibility delegate's cached list of enabled accessibility services in step
 * with the system's on/off state.
 */
package app.platform.bridge;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import app.collections.EmptyList;

public final class AccessibilityStateBridge implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat view;

    public AccessibilityStateBridge(AndroidComposeViewAccessibilityDelegateCompat composeViewHost) {
        this.view = composeViewHost;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z) {
        AndroidComposeViewAccessibilityDelegateCompat composeViewHost = this.view;
        // When accessibility turns on, the list is read again for all feedback types (-1). When it
        // turns off, an empty list replaces it without asking the manager.
        composeViewHost.enabledServices = z ? composeViewHost.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
