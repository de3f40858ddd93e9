/*
 * One-argument selection callback shared by three pickers. It casts the selected value according
 * to kind, forwards it, wrapped or as is, to the captured onSelected function, and then calls
 * onDismiss. Forwarding comes before dismissal in every branch, so the listener gets the choice
 * before closing starts. A value that does not match the type the kind expects throws
 * ClassCastException at the cast, before either callback runs.
 */
package app.consent.ui2;

import app.form.UnitOption;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.consent.model.GalbeTorUiState;
import sydafen.event.SydaFenEvent;

public final class FilterListSelectionLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Function1 onSelected;
    public final Function0 onDismiss;

    public FilterListSelectionLambda(Function1 onSelected, Function0 onDismiss, int kind) {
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
                    // Kind 0 wraps the chosen length unit's unit field in a
                    // LengthUnitOfMeasurement preference state.
                    MeasurementUnitOption lengthUnit = (MeasurementUnitOption.LengthUnit) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$galbeTorChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(lengthUnit, "it");
                    onSelected.invoke(new GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement(lengthUnit.unit));
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 puts the whole selected list into a SelectExpertises event, and an
                    // empty list is passed on unchanged.
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$onIntent");
                    Intrinsics.checkNotNullParameter(onDismiss, "$closeFilterBottomSheet");
                    Intrinsics.checkNotNullParameter(list, "it");
                    onSelected.invoke(new SydaFenEvent.SelectExpertises(list));
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other kind hands the UnitOption.LengthUnit over unwrapped.
                    UnitOption.LengthUnit lengthUnit = (UnitOption.LengthUnit) value;
                    Intrinsics.checkNotNullParameter(onSelected, "$unitOfMeasurementChangedListener");
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    Intrinsics.checkNotNullParameter(lengthUnit, "it");
                    onSelected.invoke(lengthUnit);
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
