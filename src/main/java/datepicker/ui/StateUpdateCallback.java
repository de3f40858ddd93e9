/*
 * One-argument callback that writes into one MutableState according to kind. Kind 0 closes the
 * time picker when a LocalTime arrives, and kind 1 stores the chosen time. Kind 2 mirrors
 * FocusState.hasFocus, and any other kind stores a boolean as given.
 */
package datepicker.ui;

import kotlin.Unit;
import focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.time.LocalTime;
import androidx.compose.runtime.MutableState;

public final class StateUpdateCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdateCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                {
                    LocalTime time = (LocalTime) value;
                    Intrinsics.checkNotNullParameter(state, "$openTimePicker$delegate");
                    Intrinsics.checkNotNullParameter(time, "it");
                    // The time is null-checked but not stored; only the open flag is set to false.
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LocalTime time = (LocalTime) value;
                    Intrinsics.checkNotNullParameter(state, "$endTimeInput$delegate");
                    Intrinsics.checkNotNullParameter(time, "it");
                    // Stores the LocalTime object itself, so the state holds a time value rather
                    // than a flag.
                    state.setValue(time);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    FocusState focusState = (FocusState) value;
                    Intrinsics.checkNotNullParameter(state, "$hasFocus$delegate");
                    Intrinsics.checkNotNullParameter(focusState, "it");
                    // Only the boolean from hasFocus is kept, not the whole FocusState.
                    state.setValue(focusState.hasFocus());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // A null argument throws on unboxing here, before the check on state.
                    boolean showDialog = (Boolean) value;
                    Intrinsics.checkNotNullParameter(state, "$showSearchLanguageDialog$delegate");
                    state.setValue(showDialog);
                    return Unit.INSTANCE;
                }
        }
    }
}
