/*
 * Compose restart callback that calls LiquidContainerSizes again with a modifier, five units of
 * measurement and five click callbacks, all captured at creation. On invoke it unboxes and ignores
 * the changed argument, then null-checks all eleven captures. It passes two flags words through
 * updateChangedFlags, setting bit 0 only on the first. The argument order must match
 * LiquidContainerSizes exactly: five parameters share the UnitOfMeasurement type and five share
 * Function0, so a swap would still compile.
 */
package app.consent.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UnitOfMeasurementScreenLambda implements Function2 {
    public final Modifier modifier;
    /**
     * The five unit fields are forwarded in the order weight, length, energy, volume, distance,
     * and the click callbacks follow the same order.
     */
    public final UnitOfMeasurement weightUnitOfMeasurement;
    public final UnitOfMeasurement lengthUnitOfMeasurement;
    public final UnitOfMeasurement energyUnitOfMeasurement;
    public final UnitOfMeasurement volumeUnitOfMeasurement;
    public final UnitOfMeasurement distanceUnitOfMeasurement;
    public final Function0 onWeightUnitClick;
    public final Function0 onLengthUnitClick;
    public final Function0 onEnergyUnitClick;
    public final Function0 onVolumeUnitClick;
    public final Function0 onDistanceUnitClick;
    /**
     * First flags word, with bit 0 forced on before adjustment; for example, 8 becomes 9.
     */
    public final int changedBits;
    /**
     * Second flags word, adjusted by updateChangedFlags without forcing bit 0.
     * GalbeTorScreenLambda, by contrast, passes its second word unadjusted.
     */
    public final int changedBits2;

    public UnitOfMeasurementScreenLambda(Modifier modifier, UnitOfMeasurement weightUnitOfMeasurement, UnitOfMeasurement lengthUnitOfMeasurement, UnitOfMeasurement energyUnitOfMeasurement, UnitOfMeasurement volumeUnitOfMeasurement, UnitOfMeasurement distanceUnitOfMeasurement, Function0 onWeightUnitClick, Function0 onLengthUnitClick, Function0 onEnergyUnitClick, Function0 onVolumeUnitClick, Function0 onDistanceUnitClick, int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.weightUnitOfMeasurement = weightUnitOfMeasurement;
        this.lengthUnitOfMeasurement = lengthUnitOfMeasurement;
        this.energyUnitOfMeasurement = energyUnitOfMeasurement;
        this.volumeUnitOfMeasurement = volumeUnitOfMeasurement;
        this.distanceUnitOfMeasurement = distanceUnitOfMeasurement;
        this.onWeightUnitClick = onWeightUnitClick;
        this.onLengthUnitClick = onLengthUnitClick;
        this.onEnergyUnitClick = onEnergyUnitClick;
        this.onVolumeUnitClick = onVolumeUnitClick;
        this.onDistanceUnitClick = onDistanceUnitClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        Modifier modifier = this.modifier;
        // Unlike in GalbeTorScreenLambda, the modifier is null-checked here, so a null modifier
        // fails before LiquidContainerSizes is called.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        UnitOfMeasurement weightUnitOfMeasurement = this.weightUnitOfMeasurement;
        Intrinsics.checkNotNullParameter(weightUnitOfMeasurement, "$weightUnitOfMeasurement");
        UnitOfMeasurement lengthUnitOfMeasurement = this.lengthUnitOfMeasurement;
        Intrinsics.checkNotNullParameter(lengthUnitOfMeasurement, "$lengthUnitOfMeasurement");
        UnitOfMeasurement energyUnitOfMeasurement = this.energyUnitOfMeasurement;
        Intrinsics.checkNotNullParameter(energyUnitOfMeasurement, "$energyUnitOfMeasurement");
        UnitOfMeasurement volumeUnitOfMeasurement = this.volumeUnitOfMeasurement;
        Intrinsics.checkNotNullParameter(volumeUnitOfMeasurement, "$volumeUnitOfMeasurement");
        UnitOfMeasurement distanceUnitOfMeasurement = this.distanceUnitOfMeasurement;
        Intrinsics.checkNotNullParameter(distanceUnitOfMeasurement, "$distanceUnitOfMeasurement");
        Function0 onWeightUnitClick = this.onWeightUnitClick;
        Intrinsics.checkNotNullParameter(onWeightUnitClick, "$onWeightUnitClick");
        Function0 onLengthUnitClick = this.onLengthUnitClick;
        Intrinsics.checkNotNullParameter(onLengthUnitClick, "$onLengthUnitClick");
        Function0 onEnergyUnitClick = this.onEnergyUnitClick;
        Intrinsics.checkNotNullParameter(onEnergyUnitClick, "$onEnergyUnitClick");
        Function0 onVolumeUnitClick = this.onVolumeUnitClick;
        Intrinsics.checkNotNullParameter(onVolumeUnitClick, "$onVolumeUnitClick");
        Function0 onDistanceUnitClick = this.onDistanceUnitClick;
        Intrinsics.checkNotNullParameter(onDistanceUnitClick, "$onDistanceUnitClick");
        // Both flags words are recomputed from the stored values on every call, so repeated
        // restarts start from the same flags.
        GalbeTorScreenKt.LiquidContainerSizes(modifier, weightUnitOfMeasurement, lengthUnitOfMeasurement, energyUnitOfMeasurement, volumeUnitOfMeasurement, distanceUnitOfMeasurement, onWeightUnitClick, onLengthUnitClick, onEnergyUnitClick, onVolumeUnitClick, onDistanceUnitClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
