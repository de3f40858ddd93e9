/*
 * Replays a MeasurementFormKt.UnitSelector call with a captured RecipeEntity, dismiss callback,
 * current weight and length units and a unit-change listener, so Compose can redraw the selector
 * by itself. invoke casts its first argument to Composer, ignores the second and returns
 * Unit.INSTANCE.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UnitSelectionDialogContent implements Function2 {
    public final RecipeEntity $type;
    public final Function0 $onDismiss;
    /**
     * Weight unit comes before length unit in both the constructor and the call; swapping them
     * would hand each unit to the other's parameter without any error.
     */
    public final UnitOfMeasurement $weightUnitOfMeasurement;
    public final UnitOfMeasurement $lengthUnitOfMeasurement;
    public final Function1 $unitOfMeasurementChangedListener;
    public final int $$changed;

    public UnitSelectionDialogContent(RecipeEntity recipeEntity, Function0 function0, UnitOfMeasurement unitOfMeasurement, UnitOfMeasurement unitOfMeasurement2, Function1 function1, int n) {
        this.$type = recipeEntity;
        this.$onDismiss = function0;
        this.$weightUnitOfMeasurement = unitOfMeasurement;
        this.$lengthUnitOfMeasurement = unitOfMeasurement2;
        this.$unitOfMeasurementChangedListener = function1;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        RecipeEntity recipeEntity = this.$type;
        Function0 function0 = this.$onDismiss;
        UnitOfMeasurement unitOfMeasurement = this.$weightUnitOfMeasurement;
        UnitOfMeasurement unitOfMeasurement2 = this.$lengthUnitOfMeasurement;
        Function1 function1 = this.$unitOfMeasurementChangedListener;
        // The changed mask gets its lowest bit set before the runtime normalises it, so 8 becomes
        // 9.
        MeasurementFormKt.UnitSelector(recipeEntity, function0, unitOfMeasurement, unitOfMeasurement2, function1, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
