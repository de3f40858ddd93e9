/*
 * Zero-argument callback that writes one fixed value into the MutableState given at construction,
 * chosen by kind. Kinds 0, 1 and 2 and every value outside 0–7 write false. Kind 3 writes null,
 * and kinds 5, 6 and 7 write a fixed constant. Each call returns Unit, so one class serves many
 * close handlers that differ only in kind and target state.
 */
package datepicker.ui;

import kotlin.Unit;
import form.MeasurementUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import preferences.UnitPreference;
import sydafen.SearchFilter;
import androidx.compose.runtime.MutableState;
import theme.Dimensions;

public final class DialogCloseAction implements Function0 {
    /**
     * Picks the branch in invoke. It is fixed at construction, and a value outside 0–7 falls to
     * the default branch.
     */
    public final int kind;
    public final MutableState state;
    /**
     * The parameter order is state, then kind, which is the reverse of the field order.
     */
    public DialogCloseAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        // Most branches first null-check state under the name of the property it backs, so a null
        // state fails there rather than at setValue.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$openTimePicker$delegate");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(state, "$expandedState$delegate");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                {
                    // Touches Dimensions so its static initializer runs.
                    float spacing = Dimensions.defaultSpacing;
                    state.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 3:
                Intrinsics.checkNotNullParameter(state, "$currentDialog$delegate");
                // Writes null, not false, so this state holds a nullable value rather than a
                // boolean flag.
                state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(state, "$showSelectCompanyDialog$delegate");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(state, "$openPreferenceDialog$delegate");
                // Kinds 5 and 7 use the same openPreferenceDialog name but write different
                // constants: UnitPreference.LENGTH_UNIT here and MeasurementUnit.WEIGHT_UNIT in
                // kind 7.
                state.setValue(UnitPreference.LENGTH_UNIT);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(state, "$currentFilterDialog$delegate");
                // Resets the filter dialog state to the SORT constant rather than to false or
                // null.
                state.setValue(SearchFilter.SORT);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(state, "$openPreferenceDialog$delegate");
                state.setValue(MeasurementUnit.WEIGHT_UNIT);
                return Unit.INSTANCE;
            // Any kind other than 0–7, including negative values, lands here and writes false.
            default:
                Intrinsics.checkNotNullParameter(state, "$showSearchCountryDialog$delegate");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
