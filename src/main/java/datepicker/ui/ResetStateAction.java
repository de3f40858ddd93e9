/*
 * Updates one captured MutableState in a way chosen by variant: flipping a Boolean, setting it to
 * true or false, clearing it to null, or storing one preference dialog type. Every variant
 * null-checks the state first and then returns Unit.
 */
package datepicker.ui;

import androidx.compose.runtime.MutableState;

import app.consent.ui2.PreferenceDialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Shared lambda class; variant selects which state update runs.
public final class ResetStateAction implements Function0 {
    public final int variant;
    /**
     * The one state every variant writes. Its expected value type depends on variant: Boolean,
     * nullable dialog, or preference dialog type.
     */
    public final MutableState state;

    public ResetStateAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(mutableState, "$yearPickerVisible$delegate");
                // Reads and writes in two steps. Unboxing throws NullPointerException if the state
                // holds null, and throws ClassCastException if it holds a non-Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(mutableState, "$openTimePicker$delegate");
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(mutableState, "$currentDialog$delegate");
                // Null is written here, so this state must accept a nullable value.
                mutableState.setValue(null);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(mutableState, "$openPreferenceDialog$delegate");
                mutableState.setValue(PreferenceDialogType.LIQUID_CONTAINER_TYPE);
                return unit;
            // Covers every variant except 0 to 3, not only the value 4.
            default:
                Intrinsics.checkNotNullParameter(mutableState, "$showSearchAppointmentReasonDialog$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
