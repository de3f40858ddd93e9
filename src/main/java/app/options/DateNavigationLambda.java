/*
 * Restart lambda for DateNavBar: it keeps every argument of one DateNavBar call in final fields
 * and, each time Compose invokes it with a Composer, replays that call with the same values. Of
 * its two arguments only the Composer is used.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

public final class DateNavigationLambda implements Function2 {

    public final String dateTitle;
    public final Function0 onCreateMealActionClick;
    public final Function0 onNextDayClick;
    public final Function0 onPreviousClick;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onNavigationUp;
    public final Modifier modifier;
    public final int changed;
    /**
     * Bitmask of the parameters the captured call left at their defaults. It is forwarded
     * unchanged, unlike changed, which is rewritten on each replay.
     */
    public final int defaultMask;

    public DateNavigationLambda(
        String dateTitle,
        Function0 onCreateMealActionClick,
        Function0 onNextDayClick,
        Function0 onPreviousClick,
        boolean enabled,
        boolean visible,
        Function0 onNavigationUp,
        Modifier modifier,
        int changed,
        int defaultMask
    ) {
        this.dateTitle = dateTitle;
        this.onCreateMealActionClick = onCreateMealActionClick;
        this.onNextDayClick = onNextDayClick;
        this.onPreviousClick = onPreviousClick;
        this.enabled = enabled;
        this.visible = visible;
        this.onNavigationUp = onNavigationUp;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        String dateTitle = this.dateTitle;
        Function0 onCreateMealActionClick = this.onCreateMealActionClick;
        Function0 onNextDayClick = this.onNextDayClick;
        Function0 onPreviousClick = this.onPreviousClick;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Function0 onNavigationUp = this.onNavigationUp;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        int defaultMask = this.defaultMask;
        // Each check throws a NullPointerException naming the captured parameter if it is null.
        // The two booleans cannot be null, and the modifier is forwarded without a check.
        Intrinsics.checkNotNullParameter(dateTitle, "$dateTitle");
        Intrinsics.checkNotNullParameter(onCreateMealActionClick, "$onCreateMealActionClick");
        Intrinsics.checkNotNullParameter(onNextDayClick, "$onNextDayClick");
        Intrinsics.checkNotNullParameter(onPreviousClick, "$onPreviousClick");
        Intrinsics.checkNotNullParameter(onNavigationUp, "$onNavigationUp");

        // The changed mask gets its low bit set and is adjusted by updateChangedFlags before the
        // replay. The Composer comes after the modifier and ahead of the two masks.
        DateNavBar.DateNavBar(
            dateTitle,
            onCreateMealActionClick,
            onNextDayClick,
            onPreviousClick,
            enabled,
            visible,
            onNavigationUp,
            modifier,
            $composer2,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
            defaultMask
        );

        return Unit.INSTANCE;
    }

}
