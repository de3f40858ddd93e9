/*
 * Redraws a single month grid by forwarding a fixed set of captured values to MonthGrid. It has
 * the Compose restart-block shape: it takes a Composer and a boxed Int. It ignores the Int and
 * reuses the changed mask it captured. Every captured reference is null-checked on each call
 * before the grid composable runs.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.UiStateHolder;

import calendar.CalendarDate;
import calendar.CalendarMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarMonthLambda implements Function2 {
    public final CalendarMonth month;
    public final Function1 onDateSelected;
    public final CalendarDate today;
    public final UiStateHolder stateData;
    public final Function1 dateValidator;
    public final ColorPalette colors;
    /**
     * Change mask recorded when the block was created. The Int passed to invoke is never used in
     * its place.
     */
    public final int changed;

    public CalendarMonthLambda(CalendarMonth month, Function1 onDateSelected, CalendarDate today, UiStateHolder stateData, Function1 dateValidator, ColorPalette colors, int changed) {
        this.month = month;
        this.onDateSelected = onDateSelected;
        this.today = today;
        this.stateData = stateData;
        this.dateValidator = dateValidator;
        this.colors = colors;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CalendarMonth calendarMonth = this.month;
        // These checks run on every invoke rather than once in the constructor, so a null capture
        // surfaces only when the block is invoked.
        Intrinsics.checkNotNullParameter(calendarMonth, "$month");
        Function1 function1 = this.onDateSelected;
        Intrinsics.checkNotNullParameter(function1, "$onDateSelected");
        CalendarDate calendarDate = this.today;
        Intrinsics.checkNotNullParameter(calendarDate, "$today");
        UiStateHolder uiStateHolder = this.stateData;
        Intrinsics.checkNotNullParameter(uiStateHolder, "$stateData");
        Function1 function12 = this.dateValidator;
        Intrinsics.checkNotNullParameter(function12, "$dateValidator");
        ColorPalette colorPalette = this.colors;
        Intrinsics.checkNotNullParameter(colorPalette, "$colors");
        // The captured mask, with its lowest bit set, is passed through updateChangedFlags before
        // reaching MonthGrid together with the Composer from the call.
        DatePickerKt.MonthGrid(calendarMonth, function1, calendarDate, uiStateHolder, function12, colorPalette, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
