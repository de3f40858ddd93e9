/*
 * Restarts the CredentialsForm in AuthScreensKt, which is a different target from the AuthFormsKt
 * one of the same name. It captures the same fifteen leading inputs LoginScreenComposable holds,
 * from the modifier through the loading flag. It has none of the sign-in, access, Google, renew
 * and dismiss callbacks and no expired flag. invoke replays the call with the Composer it
 * receives.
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

public final class SignUpFormComposable implements Function2 {
    public final /* synthetic */ Function1 $onEmailFocusChanged;
    public final /* synthetic */ Function0 $onForgotYourPasswordClick;
    public final /* synthetic */ Function1 $onFormDone;
    public final /* synthetic */ Function1 $onFormNext;
    public final /* synthetic */ Function1 $onPasswordTextInputChange;
    public final /* synthetic */ Function1 $onTermsAndConditionsLinkClick;
    public final /* synthetic */ Function1 $onTermsAndConditionsCheckedChange;
    public final /* synthetic */ Function1 $onPasswordFocusChanged;
    public final /* synthetic */ Function1 $onEmailTextInputChange;
    public final /* synthetic */ ReferralFieldState $passwordState;
    public final /* synthetic */ ReferralFieldState $emailState;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $loading;
    public final /* synthetic */ boolean $termsAccepted;
    public final /* synthetic */ AnnotatedString $termAndConditions;
    public final /* synthetic */ int $$changed;

    /**
     * Parameter order must match the invoke call. Several Function1 callbacks sit next to each
     * other, so swapping two would still compile but route events to the wrong handler.
     */
    public SignUpFormComposable(Modifier modifier, Function0 function0, boolean z, Function1 function1, AnnotatedString annotatedString, Function1 function12, ReferralFieldState fieldState, Function1 function13, Function1 function14, Function1 function15, ReferralFieldState fieldState2, Function1 function16, Function1 function17, Function1 function18, boolean z2, int i, int i2) {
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
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fifteen arguments need two masks. Bit 0 is set only on the first, and both pass through
        // updateChangedFlags, so 2 and 1 become updateChangedFlags(3) and updateChangedFlags(1).
        AuthScreensKt.CredentialsForm(this.$modifier, this.$onForgotYourPasswordClick, this.$termsAccepted, this.$onTermsAndConditionsCheckedChange, this.$termAndConditions, this.$onTermsAndConditionsLinkClick, this.$emailState, this.$onEmailTextInputChange, this.$onEmailFocusChanged, this.$onFormNext, this.$passwordState, this.$onPasswordTextInputChange, this.$onPasswordFocusChanged, this.$onFormDone, this.$loading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
