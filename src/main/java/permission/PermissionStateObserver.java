/*
 * Refreshes a permission state when a chosen lifecycle event arrives. On triggerEvent, a status
 * other than Granted is checked again and written back into the holder's status state. Other
 * events, and a status already Granted, leave the state untouched.
 */
package permission;

import androidx.compose.runtime.State;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionStateObserver implements LifecycleEventObserver {
    public final Lifecycle.Event triggerEvent;
    public final State currentPermissionState;

    public PermissionStateObserver(Lifecycle.Event triggerEvent, State currentPermissionState) {
        this.triggerEvent = triggerEvent;
        this.currentPermissionState = currentPermissionState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.currentPermissionState, "$currentPermissionState$delegate");
        // Only the configured event triggers a refresh. All other events are ignored.
        if (event == this.triggerEvent) {
            // A Granted status is never checked again by this observer.
            if (!Intrinsics.areEqual(((PermissionStateHolder) this.currentPermissionState.getValue()).getStatus(), PermissionStatus.Granted.INSTANCE)) {
                State currentPermissionState = this.currentPermissionState;
                PermissionStateHolder permissionState = (PermissionStateHolder) currentPermissionState.getValue();
                PermissionStatus newStatus = permissionState.checkPermissionStatus();
                Intrinsics.checkNotNullParameter(newStatus, "<set-?>");
                // The new status replaces the holder's status state even when it equals the
                // previous one.
                permissionState.getStatusState().setValue(newStatus);
            }
        }
    }
}
