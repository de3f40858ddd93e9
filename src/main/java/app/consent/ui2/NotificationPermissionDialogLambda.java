/*
 * Compose restart callback that re-runs PreferenceContent with the dialog type, UI state, change
 * listener, two permission controllers and three callbacks it captured. On each invoke it unboxes
 * the changed argument without using it and null-checks every captured reference. It then passes
 * the stored changedBits through updateChangedFlags with bit 0 set. Only one flags word is kept,
 * and it becomes the single flags argument given to PreferenceContent.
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
import app.consent.model.GalbeTorUiState;

public final class NotificationPermissionDialogLambda implements Function2 {
    public final PreferenceDialogType type;
    public final Function0 onDismiss;
    public final GalbeTorUiState galbeTorUiState;
    public final Function1 galbeTorChangedListener;
    public final PermissionController postNotificationsPermission;
    public final PermissionController scheduleExactAlarmPermission;
    /**
     * This class never calls this or any other captured callback itself; each one is forwarded to
     * PreferenceContent unchanged.
     */
    public final Function0 onScheduleNotificationsPermissionNotGranted;
    public final Function1 onConfirmScheduleNotificationsPermissionsRequest;
    /**
     * Flags word captured from the original call; the same value is reused on every restart.
     */
    public final int changedBits;

    public NotificationPermissionDialogLambda(PreferenceDialogType type, Function0 onDismiss, GalbeTorUiState galbeTorUiState, Function1 galbeTorChangedListener, PermissionController postNotificationsPermission, PermissionController scheduleExactAlarmPermission, Function0 onScheduleNotificationsPermissionNotGranted, Function1 onConfirmScheduleNotificationsPermissionsRequest, int changedBits) {
        this.type = type;
        this.onDismiss = onDismiss;
        this.galbeTorUiState = galbeTorUiState;
        this.galbeTorChangedListener = galbeTorChangedListener;
        this.postNotificationsPermission = postNotificationsPermission;
        this.scheduleExactAlarmPermission = scheduleExactAlarmPermission;
        this.onScheduleNotificationsPermissionNotGranted = onScheduleNotificationsPermissionNotGranted;
        this.onConfirmScheduleNotificationsPermissionsRequest = onConfirmScheduleNotificationsPermissionsRequest;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        PreferenceDialogType type = this.type;
        // The checks run in capture order, so when several captures are null the exception names
        // the first one, here type.
        Intrinsics.checkNotNullParameter(type, "$type");
        Function0 onDismiss = this.onDismiss;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        GalbeTorUiState galbeTorUiState = this.galbeTorUiState;
        Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
        Function1 galbeTorChangedListener = this.galbeTorChangedListener;
        Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
        PermissionController postNotificationsPermission = this.postNotificationsPermission;
        Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
        PermissionController scheduleExactAlarmPermission = this.scheduleExactAlarmPermission;
        Intrinsics.checkNotNullParameter(scheduleExactAlarmPermission, "$scheduleExactAlarmPermission");
        Function0 onScheduleNotificationsPermissionNotGranted = this.onScheduleNotificationsPermissionNotGranted;
        Intrinsics.checkNotNullParameter(onScheduleNotificationsPermissionNotGranted, "$onScheduleNotificationsPermissionNotGranted");
        Function1 onConfirmScheduleNotificationsPermissionsRequest = this.onConfirmScheduleNotificationsPermissionsRequest;
        Intrinsics.checkNotNullParameter(onConfirmScheduleNotificationsPermissionsRequest, "$onConfirmScheduleNotificationsPermissionsRequest");
        // The stored flags get bit 0 set and are then adjusted by updateChangedFlags, so a stored
        // 4 is passed in as 5 before adjustment.
        GalbeTorScreenKt.PreferenceContent(type, onDismiss, galbeTorUiState, galbeTorChangedListener, postNotificationsPermission, scheduleExactAlarmPermission, onScheduleNotificationsPermissionNotGranted, onConfirmScheduleNotificationsPermissionsRequest, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
