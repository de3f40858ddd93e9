/*
 * Calls the DatePickerPage composable with the composer it receives and the modifier, state
 * holder, date formatter, validator and colors captured at construction. The second argument is
 * unboxed and not used otherwise. The flags passed on come from changedFlags with bit 0 set, run
 * through updateChangedFlags, and Unit is returned.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.lambdas.UiStateHolder;
import calendar.DatePatterns;
import kotlin.Unit;

public final class DatePickerLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final UiStateHolder stateData;
    public final DatePatterns dateFormatter;
    public final kotlin.jvm.functions.Function1 dateValidator;
    public final ColorPalette colors;
    /**
     * Change bits recorded by the caller; each invocation derives new flags from it without
     * changing the stored value.
     */
    public final int changedFlags;

    public DatePickerLambda(Modifier modifier, UiStateHolder stateData1, DatePatterns dateFormatter, kotlin.jvm.functions.Function1 dateValidator, ColorPalette colors, int changedFlags) {
        this.modifier = modifier;
        stateData = stateData1;
        this.dateFormatter = dateFormatter;
        this.dateValidator = dateValidator;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        Modifier modifier = this.modifier;
        // Every captured object is null-checked before use, and a null throws with the captured
        // parameter's name in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
        UiStateHolder stateData1 = stateData;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateData1, "$stateData");
        DatePatterns dateFormatter1 = this.dateFormatter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFormatter1, "$dateFormatter");
        kotlin.jvm.functions.Function1 dateValidator1 = this.dateValidator;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateValidator1, "$dateValidator");
        ColorPalette colors1 = this.colors;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors1, "$colors");
        // Example: changedFlags 6 becomes 7 before updateChangedFlags adjusts it; a value that
        // already has bit 0 set is unchanged by the OR.
        DatePickerKt.DatePickerPage(modifier, stateData1, dateFormatter1, dateValidator1, colors1, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
