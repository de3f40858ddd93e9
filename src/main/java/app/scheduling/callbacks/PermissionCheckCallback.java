/*
 * Holds two single-argument callbacks that capture four objects each. Case 0 launches a
 * MealPlanManager coroutine for the index it receives. The default body decides whether a meal
 * plan notification toggle is forwarded as a preference change or opens a permission dialog
 * instead. Any caseIndex other than 0 selects the default body, and both bodies return Unit.
 */
package app.scheduling.callbacks;

import B.E_2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import preferences.PreferenceDialogType;

import theme.AppDimensions;

/* One-argument callback; caseIndex selects which of the bundled callback bodies runs. */
public final class PermissionCheckCallback implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the coroutine launch, and every other value selects the notification toggle.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four captured objects come first and caseIndex last, so callers must pass arguments in
     * that order.
     */
    public PermissionCheckCallback(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    E_2 contentState = (E_2) second;
                    W0.c_2 localDensity = (W0.c_2) third;
                    AppDimensions dimensions = (AppDimensions) fourth;
                    // Unboxing throws NullPointerException for a null index, before the coroutine
                    // is launched.
                    int index = (Integer) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentState, "$contentState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDensity, "$localDensity");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "$dimensions");
                    // launch returns at once without waiting. The work runs in coroutineScope with
                    // the default start and no extra context, so it is cancelled together with
                    // that scope.
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MealPlanManager(contentState, index, localDensity, dimensions, null));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    V4.d_2 postNotificationsPermission = (V4.d_2) first;
                    V4.d_2 scheduleExactAlarmPermission = (V4.d_2) second;
                    kotlin.jvm.functions.Function1 galbeTorChangedListener = (kotlin.jvm.functions.Function1) third;
                    MutableState openPreferenceDialog = (MutableState) fourth;
                    boolean enabled = (Boolean) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleExactAlarmPermission, "$scheduleExactAlarmPermission");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openPreferenceDialog, "$openPreferenceDialog$delegate");
                    // enabling needs both permissions; otherwise ask for them first
                    if (enabled && (!V4.h.b(postNotificationsPermission.getStatus()) || !V4.h.b(scheduleExactAlarmPermission.getStatus()))) {
                        openPreferenceDialog.setValue(PreferenceDialogType.SCHEDULE_NOTIFICATIONS_PERMISSION);
                    } else {
                        // Reached when disabling, which sends MealPlanNotifications(false) without
                        // reading either status, or when enabling with both statuses passing
                        // V4.h.b.
                        galbeTorChangedListener.invoke(new app.consent.model.GalbeTorUiState.PreferenceState.MealPlanNotifications(enabled));
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
