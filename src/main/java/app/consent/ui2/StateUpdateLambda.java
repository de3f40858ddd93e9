/*
 * One-argument callback that writes whatever it receives into a single captured MutableState. The
 * kind chooses the expected type: a LocalTime for kind 0, a TextFieldValue for kind 1 and a
 * Boolean for any other kind. Each write replaces the state's previous value, and Compose readers
 * of that state observe the new one.
 */
package app.consent.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import java.time.LocalTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final MutableState stateDelegate;

    public StateUpdateLambda(MutableState stateDelegate, int kind) {
        this.kind = kind;
        this.stateDelegate = stateDelegate;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        MutableState stateDelegate = this.stateDelegate;
        switch (kind) {
            case 0:
                {
                    // A value of the wrong type for the kind throws ClassCastException here and
                    // leaves the state untouched.
                    LocalTime time = (LocalTime) value;
                    Intrinsics.checkNotNullParameter(stateDelegate, "$startTimeInput$delegate");
                    Intrinsics.checkNotNullParameter(time, "it");
                    stateDelegate.setValue(time);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TextFieldValue textFieldValue = (TextFieldValue) value;
                    Intrinsics.checkNotNullParameter(stateDelegate, "$searchInputValue$delegate");
                    Intrinsics.checkNotNullParameter(textFieldValue, "it");
                    stateDelegate.setValue(textFieldValue);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean b = (Boolean) value;
                    // Unboxing throws on a null Boolean before the state is written.
                    b.booleanValue();
                    Intrinsics.checkNotNullParameter(stateDelegate, "$showSearchStateDialog$delegate");
                    stateDelegate.setValue(b);
                    return Unit.INSTANCE;
                }
        }
    }
}
