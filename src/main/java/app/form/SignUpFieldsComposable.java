/*
 * Restarts the CredentialsForm in AuthFormsKt, a four-field form for email, phone number, password
 * and confirm password. Each field has a TextFieldValue, a change callback, a focus callback and a
 * ValidationState. Alongside these come a dial-code string, an enabled flag and a
 * password-visibility flag. The constructor captures all nineteen inputs and two masks, and invoke
 * replays the call with the received Composer.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import textfield.ValidationState;

public final class SignUpFieldsComposable implements Function2 {
    public final /* synthetic */ TextFieldValue $confirmPasswordTextState;
    public final /* synthetic */ TextFieldValue $emailTextState;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ TextFieldValue $passwordTextState;
    public final /* synthetic */ TextFieldValue $phoneNumberTextState;
    public final /* synthetic */ Function1 $onConfirmPasswordValueChange;
    public final /* synthetic */ Function1 $onEmailValueChange;
    public final /* synthetic */ Function1 $onPasswordValueChange;
    public final /* synthetic */ Function1 $onPhoneNumberValueChange;
    public final /* synthetic */ Function1 $onConfirmPasswordFocusChanged;
    public final /* synthetic */ Function1 $onEmailFocusChanged;
    public final /* synthetic */ Function1 $onPasswordFocusChanged;
    public final /* synthetic */ Function1 $onPhoneNumberFocusChanged;
    public final /* synthetic */ ValidationState $emailError;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ String $dialCode;
    public final /* synthetic */ ValidationState $confirmPasswordError;
    public final /* synthetic */ ValidationState $passwordError;
    public final /* synthetic */ ValidationState $phoneError;
    public final /* synthetic */ boolean $isPasswordVisible;
    public final /* synthetic */ int $$changed;

    /**
     * Parameters are grouped by kind, in the same order as CredentialsForm's arguments. The order
     * is text values (with the enabled flag right after email), change callbacks, visibility flag
     * and dial code, errors, then focus callbacks. Within each group the order is email, phone,
     * password, confirm password.
     */
    public SignUpFieldsComposable(TextFieldValue textFieldValue, boolean z, TextFieldValue textFieldValue2, TextFieldValue textFieldValue3, TextFieldValue textFieldValue4, Function1 function1, Function1 function12, Function1 function13, Function1 function14, boolean z2, String str, ValidationState validationState, ValidationState validationState2, ValidationState validationState3, ValidationState validationState4, Function1 function15, Function1 function16, Function1 function17, Function1 function18, int i, int i2) {
        this.$emailTextState = textFieldValue;
        this.$enabled = z;
        this.$phoneNumberTextState = textFieldValue2;
        this.$passwordTextState = textFieldValue3;
        this.$confirmPasswordTextState = textFieldValue4;
        this.$onEmailValueChange = function1;
        this.$onPhoneNumberValueChange = function12;
        this.$onPasswordValueChange = function13;
        this.$onConfirmPasswordValueChange = function14;
        this.$isPasswordVisible = z2;
        this.$dialCode = str;
        this.$emailError = validationState;
        this.$phoneError = validationState2;
        this.$passwordError = validationState3;
        this.$confirmPasswordError = validationState4;
        this.$onEmailFocusChanged = function15;
        this.$onPhoneNumberFocusChanged = function16;
        this.$onPasswordFocusChanged = function17;
        this.$onConfirmPasswordFocusChanged = function18;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Nineteen arguments need two masks. Only the first gets bit 0 set, and both go through
        // updateChangedFlags, so masks 16 and 4 become updateChangedFlags(17) and
        // updateChangedFlags(4). The second invoke argument is unused.
        AuthFormsKt.CredentialsForm(this.$emailTextState, this.$enabled, this.$phoneNumberTextState, this.$passwordTextState, this.$confirmPasswordTextState, this.$onEmailValueChange, this.$onPhoneNumberValueChange, this.$onPasswordValueChange, this.$onConfirmPasswordValueChange, this.$isPasswordVisible, this.$dialCode, this.$emailError, this.$phoneError, this.$passwordError, this.$confirmPasswordError, this.$onEmailFocusChanged, this.$onPhoneNumberFocusChanged, this.$onPasswordFocusChanged, this.$onConfirmPasswordFocusChanged, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
