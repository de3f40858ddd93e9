/*
 * Replays one GalbeTorScreenKt.MealPlanNotificationsItem call. invoke takes the Composer and
 * null-checks the modifier, summary text and both callbacks. It forwards them with the enabled and
 * checked flags and the changed mask after updateChangedFlags(changed | 1).
 */
package app.consent.ui2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MealPlanNotificationsContent implements Function2 {
    public final boolean $checked;
    public final int $changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onChanged;
    public final Function0 $onClick;
    public final String $summary;

    /**
     * A null check reports the string as $mealPlanNotificationsTimeSummary, the one-argument
     * callback as $onMealPlanNotificationsChanged and the no-argument one as
     * $onSollaLinPreferenceClick. A null in any of them fails under that name before the item
     * call.
     */
    public MealPlanNotificationsContent(Modifier modifier, boolean enabled, boolean checked, String str, Function1 function1, Function0 function0, int changed) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$summary = str;
        this.$onChanged = function1;
        this.$onClick = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        String str = this.$summary;
        Intrinsics.checkNotNullParameter(str, "$mealPlanNotificationsTimeSummary");
        Function1 function1 = this.$onChanged;
        Intrinsics.checkNotNullParameter(function1, "$onMealPlanNotificationsChanged");
        Function0 function0 = this.$onClick;
        Intrinsics.checkNotNullParameter(function0, "$onSollaLinPreferenceClick");
        // Flags, string and callbacks keep the constructor's order in this call, with the Composer
        // and updated mask appended last.
        GalbeTorScreenKt.MealPlanNotificationsItem(modifier, this.$enabled, this.$checked, str, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
