/*
 * Forwards a text-field value to a stored callback, wrapped in an event chosen by kind: password
 * change, height change or referral-code change, each returning Unit.
 */
package app.ui.callbacks;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.events3.BrandFormEvent;
import app.events3.MeasurementEvent;
import app.login.LoginEvent;

public final class IntentForwarder implements Function1 {
    public final int kind;
    public final Function1 callback;

    public IntentForwarder(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every kind requires a TextFieldValue argument.
        // Anything else throws ClassCastException before a branch is picked.
        TextFieldValue it = (TextFieldValue) obj;
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter(it, "it");
                function1.invoke(new LoginEvent.PasswordChange(it));
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onHeightValueChange");
                Intrinsics.checkNotNullParameter(it, "it");
                function1.invoke(new MeasurementEvent.HeightInputEvent.OnHeightDefaultChanged(it));
                return Unit.INSTANCE;
            // Reached for kind 2 and for any other value outside 0 and 1.
            default:
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(it, "it");
                function1.invoke(new BrandFormEvent.ReferralCodeChange(it));
                return Unit.INSTANCE;
        }
    }
}
