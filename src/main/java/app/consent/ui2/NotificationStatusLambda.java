/*
 * One-argument callback whose five generic captures mean different things per kind. Kind 0 handles
 * a chosen water-intake notification status: it checks two permission controllers, then either
 * reports missing permissions or saves the status and dismisses. Any other kind reacts to focus
 * changes on a confirm-password field, revalidating it once it has been focused before and
 * recording when it gains focus. Callers must pass captures in the order each branch casts them,
 * or a ClassCastException follows.
 */
package app.consent.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import app.form.AuthFormsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionComposables;
import permission.PermissionController;
import app.consent.model.GalbeTorUiState;
import auth.ui.state.SignUpPatientUiState;

public final class NotificationStatusLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * Kind 0: notifications permission controller. Other kinds: the Context used to build the
     * error text.
     */
    public final Object firstCapture;
    /**
     * Kind 0: exact-alarm permission controller. Other kinds: the credentials UI state holding the
     * password.
     */
    public final Object secondCapture;
    /**
     * Kind 0: change listener. Other kinds: the MutableState flag recording whether the confirm
     * field has been focused yet.
     */
    public final Object thirdCapture;
    /**
     * Kind 0: dismiss callback. Other kinds: the state holding the confirm-password
     * TextFieldValue.
     */
    public final Object fourthCapture;
    /**
     * Kind 0: callback for missing permissions. Other kinds: the state that receives the
     * validation result.
     */
    public final Object fifthCapture;

    public NotificationStatusLambda(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, Object fifthCapture, int kind) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object fifthCapture = this.fifthCapture;
        Object fourthCapture = this.fourthCapture;
        Object thirdCapture = this.thirdCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (kind) {
            case 0:
                {
                    PermissionController postNotificationsPermission = (PermissionController) firstCapture;
                    PermissionController scheduleExactAlarmPermission = (PermissionController) secondCapture;
                    Function1 galbeTorChangedListener = (Function1) thirdCapture;
                    Function0 onDismiss = (Function0) fourthCapture;
                    Function0 onScheduleNotificationsPermissionNotGranted = (Function0) fifthCapture;
                    WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) value;
                    Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
                    Intrinsics.checkNotNullParameter(scheduleExactAlarmPermission, "$scheduleExactAlarmPermission");
                    Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(onScheduleNotificationsPermissionNotGranted, "$onScheduleNotificationsPermissionNotGranted");
                    Intrinsics.checkNotNullParameter(status, "waterIntakeNotificationStatus");
                    // Enabling notifications needs both permissions; otherwise ask for them first.
                    if (status != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED
                            && (!PermissionComposables.isGranted(postNotificationsPermission.getStatus()) || !PermissionComposables.isGranted(scheduleExactAlarmPermission.getStatus()))) {
                        // Example: status enabled, notifications granted and alarm not granted.
                        // The missing-permission callback runs, nothing is saved and onDismiss is
                        // not called.
                        onScheduleNotificationsPermissionNotGranted.invoke();
                    } else {
                        // Reached when the status is NOTIFICATIONS_DISABLED, whatever the
                        // permissions, or when both permissions are granted.
                        galbeTorChangedListener.invoke(new GalbeTorUiState.PreferenceState.WaterIntakeNotifications(status));
                        onDismiss.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = (Context) firstCapture;
                    SignUpPatientUiState.CredentialsUiState uiState = (SignUpPatientUiState.CredentialsUiState) secondCapture;
                    MutableState confirmPasswordFirstFocus = (MutableState) thirdCapture;
                    State confirmPasswordTextState = (MutableState) fourthCapture;
                    MutableState confirmPasswordValidationStatus = (MutableState) fifthCapture;
                    FocusState focusState = (FocusState) value;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    Intrinsics.checkNotNullParameter(confirmPasswordFirstFocus, "$confirmPasswordFirstFocus$delegate");
                    Intrinsics.checkNotNullParameter(confirmPasswordTextState, "$confirmPasswordTextState$delegate");
                    Intrinsics.checkNotNullParameter(confirmPasswordValidationStatus, "$confirmPasswordValidationStatus$delegate");
                    Intrinsics.checkNotNullParameter(focusState, "it");
                    // Validation runs only after an earlier focus has set the flag, so the first
                    // focus gain shows no error. It compares the confirm text with uiState's
                    // password via confirmationError and stores the result.
                    if ((Boolean) confirmPasswordFirstFocus.getValue()) {
                        confirmPasswordValidationStatus.setValue(AuthFormsKt.confirmationError(context, ((TextFieldValue) confirmPasswordTextState.getValue()).getAnnotatedString().getText(), uiState.password.getText()));
                    }
                    // The flag is set after the check above, so validation begins with the next
                    // focus event, including the one where focus is lost.
                    if (focusState.isFocused()) {
                        confirmPasswordFirstFocus.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
