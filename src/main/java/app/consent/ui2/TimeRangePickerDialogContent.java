/*
 * Replays one GalbeTorScreenKt.QuietHoursSection call. invoke takes the Composer and null-checks
 * the stored start and end LocalTime values and the confirm and dismiss callbacks. It forwards
 * them with the enabled flag and the adjusted changed mask.
 */
package app.consent.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import java.time.LocalTime;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TimeRangePickerDialogContent implements Function2 {
    public final int $changed;
    public final LocalTime $endTime;
    public final boolean $isEnabled;
    public final Function3 $onConfirm;
    public final Function0 $onDismiss;
    public final LocalTime $startTime;

    /**
     * The first LocalTime is the start and the second the end. Nothing here compares them, so an
     * end earlier than the start reaches QuietHoursSection as given.
     */
    public TimeRangePickerDialogContent(LocalTime localTime, LocalTime localTime2, boolean isEnabled, Function3 function3, Function0 function0, int changed) {
        this.$startTime = localTime;
        this.$endTime = localTime2;
        this.$isEnabled = isEnabled;
        this.$onConfirm = function3;
        this.$onDismiss = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LocalTime localTime = this.$startTime;
        Intrinsics.checkNotNullParameter(localTime, "$startTime");
        LocalTime localTime2 = this.$endTime;
        Intrinsics.checkNotNullParameter(localTime2, "$endTime");
        Function3 function3 = this.$onConfirm;
        Intrinsics.checkNotNullParameter(function3, "$onConfirm");
        Function0 function0 = this.$onDismiss;
        Intrinsics.checkNotNullParameter(function0, "$onDismiss");
        // onConfirm is a three-argument function whose arguments are supplied by
        // QuietHoursSection, not by this class.
        GalbeTorScreenKt.QuietHoursSection(localTime, localTime2, this.$isEnabled, function3, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
