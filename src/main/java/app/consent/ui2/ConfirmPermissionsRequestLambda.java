/*
 * Zero-argument callback that, when invoked, works out which of two permissions still need to be
 * requested and hands that list to a confirm callback. The notifications permission is checked on
 * every call, while the exact-alarm permission is checked only when exactAlarmRequired was set at
 * construction. All four captures are fixed at construction and read again on each invoke.
 */
package app.consent.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionComposables;
import permission.PermissionController;

public final class ConfirmPermissionsRequestLambda implements Function0 {
    public final Function1 onConfirmPermissionsRequest;
    public final PermissionController postNotificationsPermission;
    /**
     * When false, the exact-alarm permission is left out of the list even if it is not granted.
     */
    public final boolean exactAlarmRequired;
    public final PermissionController scheduleExactAlarmPermission;

    public ConfirmPermissionsRequestLambda(Function1 onConfirmPermissionsRequest, PermissionController postNotificationsPermission, boolean exactAlarmRequired, PermissionController scheduleExactAlarmPermission) {
        this.onConfirmPermissionsRequest = onConfirmPermissionsRequest;
        this.postNotificationsPermission = postNotificationsPermission;
        this.exactAlarmRequired = exactAlarmRequired;
        this.scheduleExactAlarmPermission = scheduleExactAlarmPermission;
    }

    @Override
    public final Object invoke() {
        Function1 onConfirmPermissionsRequest = this.onConfirmPermissionsRequest;
        // Each capture is null-checked before use, so a null capture throws here rather than later
        // inside the callback.
        Intrinsics.checkNotNullParameter(onConfirmPermissionsRequest, "$onConfirmPermissionsRequest");
        PermissionController postNotificationsPermission = this.postNotificationsPermission;
        Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
        PermissionController scheduleExactAlarmPermission = this.scheduleExactAlarmPermission;
        Intrinsics.checkNotNullParameter(scheduleExactAlarmPermission, "$scheduleExactAlarmPermission");
        // Collects only the permissions that are not granted yet.
        List permissionsToRequest = CollectionsKt.createListBuilder();
        if (!PermissionComposables.isGranted(postNotificationsPermission.getStatus())) {
            permissionsToRequest.add(postNotificationsPermission);
        }
        if (this.exactAlarmRequired && !PermissionComposables.isGranted(scheduleExactAlarmPermission.getStatus())) {
            permissionsToRequest.add(scheduleExactAlarmPermission);
        }
        // Example: notifications granted, exactAlarmRequired true and alarm not granted gives a
        // one-element list holding the alarm controller. With both granted, the callback still
        // runs, with an empty list.
        onConfirmPermissionsRequest.invoke(CollectionsKt.build(permissionsToRequest));
        return Unit.INSTANCE;
    }
}
