/*
 * Replays one GalbeTorScreenKt.LiquidContainerSelector call. invoke takes the Composer and
 * null-checks the stored unit, dismiss callback, selection callback and selected container type.
 * It forwards them in that order with the changed mask, after the lowest bit is set and
 * updateChangedFlags is applied.
 */
package app.consent.ui2;

import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class LiquidContainerTypeDialogContent implements Function2 {
    public final int $changed;
    public final Function0 $onDismiss;
    public final Function1 $onSelected;
    public final LiquidContainerType $selectedType;
    public final UnitOfMeasurement $unit;

    /**
     * The constructor takes its arguments in the order LiquidContainerSelector receives them:
     * unit, dismiss callback, selection callback, selected type, then the changed mask.
     */
    public LiquidContainerTypeDialogContent(UnitOfMeasurement unitOfMeasurement, Function0 function0, Function1 function1, LiquidContainerType liquidContainerType, int changed) {
        this.$unit = unitOfMeasurement;
        this.$onDismiss = function0;
        this.$onSelected = function1;
        this.$selectedType = liquidContainerType;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UnitOfMeasurement unitOfMeasurement = this.$unit;
        // The names passed to the null checks differ from the field names. A failing check reports
        // the given name, such as $volumeUnitOfMeasurement for a null unit.
        Intrinsics.checkNotNullParameter(unitOfMeasurement, "$volumeUnitOfMeasurement");
        Function0 function0 = this.$onDismiss;
        Intrinsics.checkNotNullParameter(function0, "$onDismiss");
        Function1 function1 = this.$onSelected;
        Intrinsics.checkNotNullParameter(function1, "$onLiquidContainerTypeSelected");
        LiquidContainerType liquidContainerType = this.$selectedType;
        Intrinsics.checkNotNullParameter(liquidContainerType, "$selectedLiquidContainerType");
        GalbeTorScreenKt.LiquidContainerSelector(unitOfMeasurement, function0, function1, liquidContainerType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
