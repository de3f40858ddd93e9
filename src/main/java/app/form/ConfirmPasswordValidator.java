/*
 * Handles each change of the confirm-password text field. It always stores the new value, and once
 * the field has had its first focus it also recomputes the validation message. The message comes
 * from AuthFormsKt.confirmationError, which is fed the context, the typed text and the password
 * held by the captured CredentialsUiState. All five captured values are null-checked on every call
 * before any state is written.
 */
package app.form;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import auth.ui.state.SignUpPatientUiState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ConfirmPasswordValidator implements Function1 {
    public final Context context;
    public final MutableState confirmPasswordTextState;
    public final MutableState confirmPasswordFirstFocus;
    /**
     * Captured once, so the comparison uses the password in this object, not a newer UiState
     * created later.
     */
    public final SignUpPatientUiState.CredentialsUiState uiState;
    public final MutableState confirmPasswordValidationStatus;

    public ConfirmPasswordValidator(Context context, SignUpPatientUiState.CredentialsUiState credentialsUiState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.context = context;
        this.uiState = credentialsUiState;
        this.confirmPasswordTextState = mutableState;
        this.confirmPasswordFirstFocus = mutableState2;
        this.confirmPasswordValidationStatus = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        SignUpPatientUiState.CredentialsUiState credentialsUiState = this.uiState;
        Intrinsics.checkNotNullParameter(credentialsUiState, "$uiState");
        MutableState mutableState = this.confirmPasswordTextState;
        Intrinsics.checkNotNullParameter(mutableState, "$confirmPasswordTextState$delegate");
        State firstFocusState = this.confirmPasswordFirstFocus;
        Intrinsics.checkNotNullParameter(firstFocusState, "$confirmPasswordFirstFocus$delegate");
        MutableState mutableState2 = this.confirmPasswordValidationStatus;
        Intrinsics.checkNotNullParameter(mutableState2, "$confirmPasswordValidationStatus$delegate");
        Intrinsics.checkNotNullParameter(textFieldValue, "it");
        // Stored before the focus check, so the text is kept even while validation is still off.
        mutableState.setValue(textFieldValue);
        // Validation only starts once the field has been focused
        if (((Boolean) firstFocusState.getValue()).booleanValue()) {
            // Before the first focus the status is left as it was, not cleared.
            mutableState2.setValue(AuthFormsKt.confirmationError(context, textFieldValue.getText(), credentialsUiState.password.getValue()));
        }
        return Unit.INSTANCE;
    }
}
