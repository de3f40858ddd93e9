/*
 * One-argument callback that writes into one MutableState by kind. Kind 0 stores an edited hour
 * TextFieldValue, kind 1 applies a GoalEvent.Selected to a loaded goal state, and any other kind
 * stores a boolean as given. IntentCallbacks builds kind 0 around its hourValue state and passes
 * it to PickerKt.updateTimeField.
 */
package datepicker.ui;

import kotlin.Unit;
import app.events3.GoalEvent;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import auth.ui.state.SignUpPatientUiState;

public final class TimeStateCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public TimeStateCallback(MutableState state, int kind) {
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
                    TextFieldValue hourValue = (TextFieldValue) value;
                    Intrinsics.checkNotNullParameter(state, "$hourValue$delegate");
                    Intrinsics.checkNotNullParameter(hourValue, "it");
                    // Replaces the whole hour TextFieldValue, including its text and selection,
                    // with the value handed in.
                    state.setValue(hourValue);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    GoalEvent event = (GoalEvent) value;
                    Intrinsics.checkNotNullParameter(state, "$uiState$delegate");
                    Intrinsics.checkNotNullParameter(event, "it");
                    // Events that are not Selected leave the goal state unchanged.
                    if (event instanceof GoalEvent.Selected) {
                        SignUpPatientUiState.GoalState current = (SignUpPatientUiState.GoalState) state.getValue();
                        SignUpPatientUiState.GoalState.Loaded loaded;
                        if (current instanceof SignUpPatientUiState.GoalState.Loaded) {
                            loaded = (SignUpPatientUiState.GoalState.Loaded) current;
                        } else {
                            loaded = null;
                        }
                        // A Loaded goal state is replaced by its copy carrying the selected value.
                        // Any other state is written back exactly as it was read.
                        state.setValue(loaded != null ? SignUpPatientUiState.GoalState.Loaded.copy(loaded, ((GoalEvent.Selected) event).value) : (SignUpPatientUiState.GoalState) state.getValue());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 or 1 lands here. A null argument throws on unboxing
                    // before the check on state runs.
                    boolean accepted = (Boolean) value;
                    Intrinsics.checkNotNullParameter(state, "$termsAndConditionsAccepted$delegate");
                    state.setValue(accepted);
                    return Unit.INSTANCE;
                }
        }
    }
}
