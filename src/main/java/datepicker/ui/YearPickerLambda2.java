/*
 * Calls MonthNavigationRow with the composer it is given and every value captured at construction,
 * in the constructor's parameter order. Only object-valued captures are null-checked; the three
 * booleans pass straight through. The flags passed on come from changedFlags with bit 0 set, run
 * through updateChangedFlags, and Unit is returned.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class YearPickerLambda2 implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * Primitive flags, so unlike the other captures they need no null check before the call.
     */
    public final boolean isNextEnabled;
    public final boolean isPreviousEnabled;
    public final boolean isYearPickerEnabled;
    public final String yearPickerText;
    public final kotlin.jvm.functions.Function0 onNextClicked;
    public final kotlin.jvm.functions.Function0 onPreviousClicked;
    public final kotlin.jvm.functions.Function0 onYearPickerButtonClicked;
    public final ColorPalette colors;
    /**
     * Caller's change bits; each invocation sets bit 0 and runs the result through
     * updateChangedFlags, leaving the stored value as it was.
     */
    public final int changedFlags;

    public YearPickerLambda2(Modifier modifier, boolean isNextEnabled1, boolean isPreviousEnabled, boolean isYearPickerEnabled, String yearPickerText, kotlin.jvm.functions.Function0 onNextClicked, kotlin.jvm.functions.Function0 onPreviousClicked, kotlin.jvm.functions.Function0 onYearPickerButtonClicked,
            ColorPalette colors, int changedFlags) {
        this.modifier = modifier;
        isNextEnabled = isNextEnabled1;
        this.isPreviousEnabled = isPreviousEnabled;
        this.isYearPickerEnabled = isYearPickerEnabled;
        this.yearPickerText = yearPickerText;
        this.onNextClicked = onNextClicked;
        this.onPreviousClicked = onPreviousClicked;
        this.onYearPickerButtonClicked = onYearPickerButtonClicked;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is only unboxed and its value is not used, but anything other than
        // an Integer there throws ClassCastException.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        Modifier modifier = this.modifier;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
        String yearPickerText1 = this.yearPickerText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yearPickerText1, "$yearPickerText");
        kotlin.jvm.functions.Function0 onNextClicked1 = this.onNextClicked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNextClicked1, "$onNextClicked");
        kotlin.jvm.functions.Function0 onPreviousClicked1 = this.onPreviousClicked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPreviousClicked1, "$onPreviousClicked");
        kotlin.jvm.functions.Function0 onYearPickerButtonClicked1 = this.onYearPickerButtonClicked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onYearPickerButtonClicked1, "$onYearPickerButtonClicked");
        ColorPalette colors1 = this.colors;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors1, "$colors");
        // Example: changedFlags 0 becomes 1 and changedFlags 1 stays 1 before updateChangedFlags
        // adjusts the result.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DatePickerKt.MonthNavigationRow(modifier, isNextEnabled, this.isPreviousEnabled, isYearPickerEnabled, yearPickerText1, onNextClicked1, onPreviousClicked1, onYearPickerButtonClicked1, colors1, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
