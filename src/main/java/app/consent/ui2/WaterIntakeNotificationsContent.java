/*
 * Replays one GalbeTorScreenKt.WaterIntakeNotificationsItem call. invoke takes the Composer and
 * checks the modifier, status, two summary strings and three click callbacks for null. It forwards
 * them with the enabled flag and the changed mask after updateChangedFlags(changed | 1). The
 * fields are final, so each invoke makes the call with the same stored arguments.
 */
package app.consent.ui2;

import androidx.compose.ui.Modifier;

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class WaterIntakeNotificationsContent implements Function2 {
    public final int $changed;
    public final String $containerSummary;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onContainerClick;
    public final Function0 $onRangeClick;
    public final Function0 $onStatusClick;
    public final String $rangeSummary;
    public final WaterIntakeNotificationsStatus $status;

    /**
     * The first string is the range summary and the second the liquid container summary. The three
     * callbacks are the status click, range click and container click, in that order. Swapping two
     * arguments of the same type compiles and would mix them up in the replayed call.
     */
    public WaterIntakeNotificationsContent(Modifier modifier, boolean enabled, WaterIntakeNotificationsStatus waterIntakeNotificationsStatus, String str, String str2, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$status = waterIntakeNotificationsStatus;
        this.$rangeSummary = str;
        this.$containerSummary = str2;
        this.$onStatusClick = function0;
        this.$onRangeClick = function02;
        this.$onContainerClick = function03;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        // Each null check reports the name it is given, such as $liquidContainerTypeSummary for a
        // null container summary. The first null found stops the call before
        // WaterIntakeNotificationsItem runs.
        WaterIntakeNotificationsStatus waterIntakeNotificationsStatus = this.$status;
        Intrinsics.checkNotNullParameter(waterIntakeNotificationsStatus, "$waterIntakeNotificationsStatus");
        String str = this.$rangeSummary;
        Intrinsics.checkNotNullParameter(str, "$waterIntakeNotificationsRangeSummary");
        String str2 = this.$containerSummary;
        Intrinsics.checkNotNullParameter(str2, "$liquidContainerTypeSummary");
        Function0 function0 = this.$onStatusClick;
        Intrinsics.checkNotNullParameter(function0, "$onWaterIntakeNotificationsStatusClick");
        Function0 function02 = this.$onRangeClick;
        Intrinsics.checkNotNullParameter(function02, "$onWaterIntakeNotificationsRangeClick");
        Function0 function03 = this.$onContainerClick;
        Intrinsics.checkNotNullParameter(function03, "$onLiquidContainerClick");
        // The arguments go out in constructor order: the range summary precedes the container
        // summary, and the callbacks follow as status, range, container.
        GalbeTorScreenKt.WaterIntakeNotificationsItem(modifier, this.$enabled, waterIntakeNotificationsStatus, str, str2, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
