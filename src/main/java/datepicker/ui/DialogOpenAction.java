/*
 * Zero-argument callback that writes one fixed value into the MutableState given at construction,
 * chosen by kind. Kinds 0, 1, 2 and 5 write true, and kind 3 writes UnitPreference.WEIGHT_UNIT.
 * Kind 6 writes MeasurementUnit.LENGTH_UNIT, kind 4 writes null, and any other kind writes false.
 * It has the same shape as DialogCloseAction, but its kind numbers map to different targets.
 */
package datepicker.ui;

import kotlin.Unit;
import form.MeasurementUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import preferences.UnitPreference;
import androidx.compose.runtime.MutableState;
import theme.Dimensions;

public final class DialogOpenAction implements Function0 {
    public final int kind;
    public final MutableState state;
    /**
     * The parameter order is state, then kind, the same as in DialogCloseAction.
     */
    public DialogOpenAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        // Most branches null-check state under the delegate name they serve before writing to it.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$openTimePicker$delegate");
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(state, "$expandedState$delegate");
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                {
                    // Touches Dimensions so its static initializer runs.
                    float spacing = Dimensions.defaultSpacing;
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 3:
                Intrinsics.checkNotNullParameter(state, "$openPreferenceDialog$delegate");
                state.setValue(UnitPreference.WEIGHT_UNIT);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(state, "$dialogState$delegate");
                // This kind writes null into dialogState rather than a boolean.
                state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(state, "$showDialog$delegate");
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(state, "$openPreferenceDialog$delegate");
                // Writes the length constant from MeasurementUnit, while kind 3 takes its weight
                // constant from UnitPreference.
                state.setValue(MeasurementUnit.LENGTH_UNIT);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(state, "$showSearchCompanyDepartmentDialog$delegate");
                // Any kind outside 0–6 writes false into the given state.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
