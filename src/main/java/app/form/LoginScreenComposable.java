/*
 * Restarts AuthFormContent with twenty-one captured inputs: two ReferralFieldState fields, each
 * with text-change and focus callbacks, plus next and done callbacks; a terms flag, text and two
 * terms callbacks; loading and expired flags; a modifier; and six click callbacks. All of them and
 * three change masks are captured once in the constructor. Each invoke then replays the full call
 * with the Composer it is given, so the composable gets back exactly the inputs held when this
 * object was built.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import auth.ui.state.ReferralFieldState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginScreenComposable implements Function2 {
    public final /* synthetic */ Function0 $onDismissExpiredSubscriptionDialog;
    public final /* synthetic */ Function0 $onDoNotHaveAccessClick;
    public final /* synthetic */ Function0 $onForgotYourPasswordClick;
    public final /* synthetic */ Function0 $onGoogleSignInClick;
    public final /* synthetic */ Function1 $onTermsAndConditionsCheckedChange;
    public final /* synthetic */ Function1 $onTermsAndConditionsLinkClick;
    public final /* synthetic */ Function0 $onRenewSubscriptionClick;
    public final /* synthetic */ Function0 $onSignInClick;
    public final /* synthetic */ boolean $isExpired;
    public final /* synthetic */ boolean $loading;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function1 $onEmailFocusChanged;
    public final /* synthetic */ Function1 $onFormDone;
    public final /* synthetic */ Function1 $onFormNext;
    public final /* synthetic */ Function1 $onEmailTextInputChange;
    public final /* synthetic */ Function1 $onPasswordFocusChanged;
    public final /* synthetic */ Function1 $onPasswordTextInputChange;
    public final /* synthetic */ ReferralFieldState $passwordState;
    public final /* synthetic */ boolean $termsAccepted;
    public final /* synthetic */ AnnotatedString $termAndConditions;
    public final /* synthetic */ ReferralFieldState $emailState;
    /**
     * Each Compose change mask covers ten parameters, so twenty-one arguments need three masks,
     * and they are passed in order.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ int $$changed2;

    /**
     * Parameter order matches AuthFormContent's argument order in invoke, not the field
     * declaration order. Swapping two same-typed parameters, such as two Function0 callbacks,
     * would still compile but would wire the wrong action.
     */
    public LoginScreenComposable(Modifier modifier, Function0 function0, boolean z, Function1 function1, AnnotatedString annotatedString, Function1 function12, ReferralFieldState fieldState, Function1 function13, Function1 function14, Function1 function15, ReferralFieldState fieldState2, Function1 function16, Function1 function17, Function1 function18, boolean z2, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, boolean z3, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$onForgotYourPasswordClick = function0;
        this.$termsAccepted = z;
        this.$onTermsAndConditionsCheckedChange = function1;
        this.$termAndConditions = annotatedString;
        this.$onTermsAndConditionsLinkClick = function12;
        this.$emailState = fieldState;
        this.$onEmailTextInputChange = function13;
        this.$onEmailFocusChanged = function14;
        this.$onFormNext = function15;
        this.$passwordState = fieldState2;
        this.$onPasswordTextInputChange = function16;
        this.$onPasswordFocusChanged = function17;
        this.$onFormDone = function18;
        this.$loading = z2;
        this.$onSignInClick = function02;
        this.$onDoNotHaveAccessClick = function03;
        this.$onGoogleSignInClick = function04;
        this.$onRenewSubscriptionClick = function05;
        this.$onDismissExpiredSubscriptionDialog = function06;
        this.$isExpired = z3;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first mask gets bit 0 set. All three masks go through updateChangedFlags, so
        // stored masks 8, 0 and 2 become updateChangedFlags(9), updateChangedFlags(0) and
        // updateChangedFlags(2). The second invoke argument is ignored.
        AuthScreensKt.AuthFormContent(this.$modifier, this.$onForgotYourPasswordClick, this.$termsAccepted, this.$onTermsAndConditionsCheckedChange, this.$termAndConditions, this.$onTermsAndConditionsLinkClick, this.$emailState, this.$onEmailTextInputChange, this.$onEmailFocusChanged, this.$onFormNext, this.$passwordState, this.$onPasswordTextInputChange, this.$onPasswordFocusChanged, this.$onFormDone, this.$loading, this.$onSignInClick, this.$onDoNotHaveAccessClick, this.$onGoogleSignInClick, this.$onRenewSubscriptionClick, this.$onDismissExpiredSubscriptionDialog, this.$isExpired, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2));
        return Unit.INSTANCE;
    }
}
