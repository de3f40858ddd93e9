/*
 * Selection callback for weight units and sort options, with the same select-then-dismiss shape as
 * FilterListSelectionLambda. The kind picks the cast, the captured onSelected receives the value,
 * possibly wrapped, and onDismiss runs afterwards. A value of the wrong type for the kind throws
 * ClassCastException at the cast, so neither callback runs.
 */
package app.consent.ui2;

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption;
import app.form.UnitOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.consent.model.GalbeTorUiState;
import sydafen.event.SydaFenEvent;

public final class FilterSelectionLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Function1 onSelected;
    public final Function0 onDismiss;

    public FilterSelectionLambda(Function1 onSelected, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Function0 onDismiss = this.onDismiss;
        Function1 onSelected = this.onSelected;
        switch (kind) {
            case 0:
                {
                    // Kind 0 wraps the weight unit's unit field in a WeightUnitOfMeasurement
                    // preference state.
                    MeasurementUnitOption weightUnit = (MeasurementUnitOption.WeightUnit) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$galbeTorChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(weightUnit, "it");
                    onSelected.invoke(new GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement(weightUnit.unit));
                    // Dismissal follows the listener call, so if the listener throws, onDismiss is
                    // never reached.
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 turns the chosen sort option into a SelectSortOption event.
                    SydaFenSortOption option = (SydaFenSortOption) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$onIntent");
                    Intrinsics.checkNotNullParameter(onDismiss, "$closeFilterBottomSheet");
                    Intrinsics.checkNotNullParameter(option, "it");
                    onSelected.invoke(new SydaFenEvent.SelectSortOption(option));
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other kind passes the UnitOption.WeightUnit through without wrapping.
                    UnitOption.WeightUnit weightUnit = (UnitOption.WeightUnit) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$unitOfMeasurementChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(weightUnit, "it");
                    onSelected.invoke(weightUnit);
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
