/*
 * Compose restart callback that calls ValidationDialog again with the two permission controllers,
 * the exact-alarm flag and the confirm and dismiss callbacks captured at creation. It ignores the
 * changed argument given to invoke. Instead it passes its own stored flags, with bit 0 set,
 * through updateChangedFlags. The boolean is the only capture without a null check, being a
 * primitive.
 */
package app.consent.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionController;

public final class PermissionRequestLambda implements Function2 {
    public final PermissionController postNotificationsPermission;
    public final PermissionController scheduleExactAlarmPermission;
    /**
     * Copied as is on every restart, so a different value needs a new instance.
     */
    public final boolean exactAlarmEnabled;
    public final Function1 onConfirmPermissionsRequest;
    public final Function0 onDismissRequest;
    /**
     * Flags from the original call, reused unchanged for each restart.
     */
    public final int changedBits;

    public PermissionRequestLambda(PermissionController postNotificationsPermission, PermissionController scheduleExactAlarmPermission, boolean exactAlarmEnabled, Function1 onConfirmPermissionsRequest, Function0 onDismissRequest, int changedBits) {
        this.postNotificationsPermission = postNotificationsPermission;
        this.scheduleExactAlarmPermission = scheduleExactAlarmPermission;
        this.exactAlarmEnabled = exactAlarmEnabled;
        this.onConfirmPermissionsRequest = onConfirmPermissionsRequest;
        this.onDismissRequest = onDismissRequest;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        PermissionController postNotificationsPermission = this.postNotificationsPermission;
        Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
        PermissionController scheduleExactAlarmPermission = this.scheduleExactAlarmPermission;
        Intrinsics.checkNotNullParameter(scheduleExactAlarmPermission, "$scheduleExactAlarmPermission");
        Function1 onConfirmPermissionsRequest = this.onConfirmPermissionsRequest;
        Intrinsics.checkNotNullParameter(onConfirmPermissionsRequest, "$onConfirmPermissionsRequest");
        Function0 onDismissRequest = this.onDismissRequest;
        Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
        // For a stored value of 2, the call receives updateChangedFlags(3).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        GalbeTorScreenKt.ValidationDialog(postNotificationsPermission, scheduleExactAlarmPermission, this.exactAlarmEnabled, onConfirmPermissionsRequest, onDismissRequest, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
