/*
 * Adapts values from UI callbacks into calls on one stored callback, with the adaptation chosen by
 * id. Focus states pass through unchanged, and text values of up to six characters pass through.
 * Booleans become OnSubmitAnonymouslyChange, throwables become SydaFenEvent.LoadError, and text
 * values become AuthEvent.InputChanged for id 4 or CodeEvent.CodeChanged for any other id. The
 * argument is cast per branch, so each id must be paired with its input type.
 */
package app.ui.textfield;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import app.events3.AuthEvent;
import app.events3.CodeEvent;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sydafen.event.SydaFenEvent;
import review.event.OnSubmitAnonymouslyChange;

public final class IntentDispatcher implements Function1 {

    /**
     * Selects the branch; 0 to 4 have their own branches, and any other value builds a CodeChanged
     * event.
     */
    public final int id;

    /**
     * Receives either the raw value or an event built from it, depending on id.
     */
    public final Function1 callback;

    public IntentDispatcher(int id, Function1 function1) {
        this.id = id;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Function1 callback = this.callback;
        switch (id) {
            case 0:
                {
                    FocusState focusState = (FocusState) obj;
                    Intrinsics.checkNotNullParameter(focusState, "focusState");
                    // The callback itself is not null-checked in this branch, only the focus
                    // state.
                    callback.invoke(focusState);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TextFieldValue value = (TextFieldValue) obj;
                    Intrinsics.checkNotNullParameter(callback, "$onValueChanged");
                    Intrinsics.checkNotNullParameter(value, "it");
                    // Input longer than six characters is ignored.
                    if (value.annotatedString.text.length() <= 6) {
                        // For example, "123456" has length 6 and is forwarded, while "1234567" has
                        // length 7, so the callback is not called and the caller gets no update
                        // for that change.
                        callback.invoke(value);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Unboxing throws NullPointerException if the argument is null, before the
                    // callback is reached.
                    boolean checked = (Boolean) obj;
                    callback.invoke(new OnSubmitAnonymouslyChange(checked));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(callback, "$onIntent");
                    Intrinsics.checkNotNullParameter(error, "it");
                    // The error is wrapped, not rethrown, so a load failure reaches the callback
                    // as an ordinary event.
                    callback.invoke(new SydaFenEvent.LoadError(error));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TextFieldValue value = (TextFieldValue) obj;
                    Intrinsics.checkNotNullParameter(callback, "$onIntent");
                    Intrinsics.checkNotNullParameter(value, "it");
                    callback.invoke(new AuthEvent.InputChanged(value));
                    return Unit.INSTANCE;
                }
            default:
                {
                    TextFieldValue value = (TextFieldValue) obj;
                    Intrinsics.checkNotNullParameter(callback, "$onIntent");
                    Intrinsics.checkNotNullParameter(value, "it");
                    // Reached by id 5 and by any id not matched above.
                    callback.invoke(new CodeEvent.CodeChanged(value));
                    return Unit.INSTANCE;
                }
        }
    }
}
