/*
 * Text-field change callback that receives a TextFieldValue and forwards it through the captured
 * callback according to flags. Value 1 passes it on unchanged, but only when its text has at most
 * 100 characters. Value 0 wraps it in a login email-changed event, and any other value wraps it in
 * a company-change event. It returns Unit in every case.
 */
package app.ui.detail;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import login.event.LoginEvent;

import app.events3.CompanyEvent;

public final class ValueChangeHandler implements Function1 {
    // Selects how the new value is forwarded.
    public final int flags;
    public final Function1 value;

    public ValueChangeHandler(final int flags, final Function1 value) {
        this.flags = flags;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        final Function1 function1 = this.value;
        // The cast happens before the switch, so a non-TextFieldValue argument fails for every
        // flag.
        final TextFieldValue textFieldValue = (TextFieldValue)o;
        switch (this.flags) {
            case 1: {
                Intrinsics.checkNotNullParameter((Object)function1, "$onValueChange");
                Intrinsics.checkNotNullParameter((Object)textFieldValue, "it");
                // Over-long edits are dropped rather than truncated: a 100-character text is
                // forwarded, while a 101-character text never reaches the callback.
                if (textFieldValue.getAnnotatedString().getText().length() <= 100) function1.invoke((Object)textFieldValue);
                return Unit.INSTANCE;
            }
            case 0: {
                Intrinsics.checkNotNullParameter((Object)function1, "$onIntent");
                Intrinsics.checkNotNullParameter((Object)textFieldValue, "it");
                // A new event object wraps each change, so every keystroke sends its own event
                // carrying the full field value, including selection.
                function1.invoke((Object)new LoginEvent.OnEmailChanged(textFieldValue));
                return Unit.INSTANCE;
            }
            // Reached by 2 and by any value other than 0 and 1.
            default: {
                Intrinsics.checkNotNullParameter((Object)function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter((Object)textFieldValue, "it");
                function1.invoke((Object)new CompanyEvent.CompanyChange(textFieldValue));
                return Unit.INSTANCE;
            }
        }
    }
}
