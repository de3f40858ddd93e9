/*
 * Adapts one incoming value into a single call of a stored callback, with the kind picking how the
 * value is wrapped. Text-field values become email, comment or brand-name change events. A focus
 * state is reduced to its focused boolean, and a plain string becomes a TextFieldValue. An integer
 * is dropped in favour of a fixed privacy-policy event. Every branch returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.login.LoginEvent;
import app.meal.intent.MealEditEvent;
import app.events3.AuthEvent;
import app.events3.BrandFormEvent;
import review.event.OnPrivacyPolicy;

public final class IntentDispatcher implements Function1 {
    /**
     * Values 0 to 4 are explicit. Any other value treats the argument as a TextFieldValue for a
     * brand-name change.
     */
    public final int kind;
    public final Function1 callback;

    public IntentDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                TextFieldValue it = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter(it, "it");
                function1.invoke(new LoginEvent.EmailChange(it));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(function1, "$onFill");
                Intrinsics.checkNotNullParameter(str, "it");
                // Wraps the string so the callback receives a TextFieldValue, the same type that
                // the text-change branches forward.
                function1.invoke(new TextFieldValue(str, 0L, 6));
                return Unit.INSTANCE;
            case 2:
                TextFieldValue it2 = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter(it2, "it");
                function1.invoke(new MealEditEvent.CommentEvent.TextFieldStateChange(it2));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj).intValue();
                function1.invoke(OnPrivacyPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                FocusState it3 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter(it3, "it");
                // Only the result of it3.isFocused() is sent, not the FocusState itself.
                function1.invoke(new AuthEvent.OnPasswordFocusChange(it3.isFocused()));
                return Unit.INSTANCE;
            default:
                TextFieldValue it4 = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(it4, "it");
                function1.invoke(new BrandFormEvent.NameChange(it4));
                return Unit.INSTANCE;
        }
    }
}
