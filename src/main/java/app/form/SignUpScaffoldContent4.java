/*
 * Supplies list content for a credentials sign-up step. invoke receives a LazyListScope and wraps
 * the captured inputs into an AuthScreenItem: the credentials UI state, form-intent callback,
 * terms text, context, focus manager and eight MutableState holders. It then hands that item to
 * the scope as a tracked composable lambda. The state holders are passed on as the same
 * references, so the item works on the state objects the enclosing screen created rather than on
 * snapshots of their values.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.AnnotatedString;
import auth.ui.state.SignUpPatientUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpScaffoldContent4 implements Function1 {
    public final /* synthetic */ AnnotatedString $termAndConditions;
    /**
     * These $delegate fields are MutableState holders rather than plain values, so a write through
     * one is seen by every reader of that same state.
     */
    public final /* synthetic */ MutableState $termsAndConditionsAccepted$delegate;
    public final /* synthetic */ MutableState $confirmPasswordTextState$delegate;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ SignUpPatientUiState.CredentialsUiState $uiState;
    public final /* synthetic */ MutableState $confirmPasswordFirstFocus$delegate;
    public final /* synthetic */ MutableState $confirmPasswordValidationStatus$delegate;
    public final /* synthetic */ MutableState $emailAlreadyFocused$delegate;
    public final /* synthetic */ MutableState $phoneNumberAlreadyFocused$delegate;
    public final /* synthetic */ MutableState $passwordAlreadyFocused$delegate;
    public final /* synthetic */ MutableState $collaboratorVerificationAccepted$delegate;
    public final /* synthetic */ Function1 $onFormIntent;
    public final /* synthetic */ FocusManager $focusManager;

    public SignUpScaffoldContent4(SignUpPatientUiState.CredentialsUiState credentialsUiState, Function1 function1, AnnotatedString annotatedString, MutableState mutableState, MutableState mutableState2, Context context, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, FocusManager focusManager) {
        this.$uiState = credentialsUiState;
        this.$onFormIntent = function1;
        this.$termAndConditions = annotatedString;
        this.$termsAndConditionsAccepted$delegate = mutableState;
        this.$confirmPasswordTextState$delegate = mutableState2;
        this.$context = context;
        this.$confirmPasswordFirstFocus$delegate = mutableState3;
        this.$confirmPasswordValidationStatus$delegate = mutableState4;
        this.$emailAlreadyFocused$delegate = mutableState5;
        this.$phoneNumberAlreadyFocused$delegate = mutableState6;
        this.$passwordAlreadyFocused$delegate = mutableState7;
        this.$collaboratorVerificationAccepted$delegate = mutableState8;
        this.$focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope signUpPatientScaffoldScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        // The receiver must be non-null. checkNotNullParameter throws before any item is built.
        Intrinsics.checkNotNullParameter(signUpPatientScaffoldScope, "$this$SignUpPatientScaffold");
        // A new AuthScreenItem is created on every invoke. Its argument order must match that
        // class's constructor: uiState and onFormIntent first, focusManager last.
        AuthScreenItem authScreenItem = new AuthScreenItem(this.$uiState, this.$onFormIntent, this.$termAndConditions, this.$termsAndConditionsAccepted$delegate, this.$confirmPasswordTextState$delegate, this.$context, this.$confirmPasswordFirstFocus$delegate, this.$confirmPasswordValidationStatus$delegate, this.$emailAlreadyFocused$delegate, this.$phoneNumberAlreadyFocused$delegate, this.$passwordAlreadyFocused$delegate, this.$collaboratorVerificationAccepted$delegate, this.$focusManager);
        Object composableLambdaFactory = Z.b_2.a;
        // The item is wrapped in ComposableLambdaImpl with a fixed integer key and tracking set to
        // true. It is then passed as the third argument to the scope's b, with null for the first
        // two.
        signUpPatientScaffoldScope.b(null, null, new ComposableLambdaImpl(1426120033, true, authScreenItem));
        return Unit.INSTANCE;
    }
}
