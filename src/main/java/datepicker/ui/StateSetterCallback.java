/*
 * One-argument callback that writes an incoming value into one MutableState, with the handling
 * picked by kind. Kinds 0, 1 and 2 and any kind outside 0–4 store the argument as given, either a
 * TextFieldValue or a boolean. Kind 3 applies an ExpertiseEvent.Selected to a loaded expertise
 * state. Kind 4 replaces a custom department entry with the new text.
 */
package datepicker.ui;

import kotlin.Unit;
import app.events3.ExpertiseEvent;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import auth.ui.state.DepartmentInfoState;
import auth.ui.state.SignUpPatientUiState;

public final class StateSetterCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterCallback(MutableState state, int kind) {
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
                    TextFieldValue minuteValue = (TextFieldValue) value;
                    Intrinsics.checkNotNullParameter(state, "$minuteValue$delegate");
                    Intrinsics.checkNotNullParameter(minuteValue, "it");
                    state.setValue(minuteValue);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The cast and unboxing happen before any null check, so a null argument
                    // throws on unboxing. The boolean is then boxed again by setValue.
                    boolean hiddenInput = (Boolean) value;
                    Intrinsics.checkNotNullParameter(state, "$hiddenInputState$delegate");
                    state.setValue(hiddenInput);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean pressed = (Boolean) value;
                    Intrinsics.checkNotNullParameter(state, "$pressed$delegate");
                    state.setValue(pressed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ExpertiseEvent event = (ExpertiseEvent) value;
                    Intrinsics.checkNotNullParameter(state, "$uiState$delegate");
                    Intrinsics.checkNotNullParameter(event, "it");
                    // Any other ExpertiseEvent subtype is ignored and leaves the state untouched.
                    if (event instanceof ExpertiseEvent.Selected) {
                        SignUpPatientUiState.ExpertiseState current = (SignUpPatientUiState.ExpertiseState) state.getValue();
                        SignUpPatientUiState.ExpertiseState.Loaded loaded;
                        if (current instanceof SignUpPatientUiState.ExpertiseState.Loaded) {
                            loaded = (SignUpPatientUiState.ExpertiseState.Loaded) current;
                        } else {
                            loaded = null;
                        }
                        // If the state is Loaded, it is replaced by a copy carrying the selected
                        // value. Otherwise the value just read is written back as it was.
                        state.setValue(loaded != null ? SignUpPatientUiState.ExpertiseState.Loaded.copy(loaded, ((ExpertiseEvent.Selected) event).value) : (SignUpPatientUiState.ExpertiseState) state.getValue());
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TextFieldValue department = (TextFieldValue) value;
                    Intrinsics.checkNotNullParameter(state, "$selectedDepartment$delegate");
                    Intrinsics.checkNotNullParameter(department, "it");
                    // Only a Custom department takes typed text. For any other
                    // DepartmentInfoState, the text is dropped.
                    if (state.getValue() instanceof DepartmentInfoState.Custom) {
                        state.setValue(new DepartmentInfoState.Custom(department));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind outside 0–4 stores this boolean. A null argument throws on unboxing
                    // before state is checked.
                    boolean accepted = (Boolean) value;
                    Intrinsics.checkNotNullParameter(state, "$collaboratorVerificationAccepted$delegate");
                    state.setValue(accepted);
                    return Unit.INSTANCE;
                }
        }
    }
}
