/*
 * Supplies the items of a lazy row, one per calendar month across the state holder's year range.
 * Called with the LazyListScope, it null-checks each captured value and computes the item count
 * from yearRange. It then registers that many items, each drawn by a MonthItemsRenderer that holds
 * the same state, first month, selection callback, today's date, validator and colors.
 */
package datepicker.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;
import app.lambdas.UiStateHolder;
import calendar.CalendarDate;
import calendar.CalendarMonth;
import qi.IntRange;
import kotlin.Unit;

public final class LazyRowLambda implements kotlin.jvm.functions.Function1 {
    public final UiStateHolder stateData;
    public final CalendarMonth firstMonth;
    public final kotlin.jvm.functions.Function1 onDateSelected;
    public final CalendarDate today;
    public final kotlin.jvm.functions.Function1 dateValidator;
    public final ColorPalette colors;

    public LazyRowLambda(UiStateHolder stateData, CalendarMonth firstMonth1, kotlin.jvm.functions.Function1 onDateSelected, CalendarDate today, kotlin.jvm.functions.Function1 dateValidator, ColorPalette colors) {
        this.stateData = stateData;
        firstMonth = firstMonth1;
        this.onDateSelected = onDateSelected;
        this.today = today;
        this.dateValidator = dateValidator;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope lazyRowScope = (LazyListScope) o;
        UiStateHolder stateData1 = this.stateData;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateData1, "$stateData");
        CalendarMonth firstMonth1 = firstMonth;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstMonth1, "$firstMonth");
        kotlin.jvm.functions.Function1 onDateSelected1 = this.onDateSelected;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDateSelected1, "$onDateSelected");
        CalendarDate today1 = this.today;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(today1, "$today");
        kotlin.jvm.functions.Function1 dateValidator1 = this.dateValidator;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateValidator1, "$dateValidator");
        ColorPalette colors1 = this.colors;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors1, "$colors");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
        IntRange yearRange = stateData1.yearRange;
        // One item per month for every year in the range
        int count = (yearRange.n - yearRange.m + 1) * 12;
        MonthItemsRenderer itemRenderer = new MonthItemsRenderer(stateData1, firstMonth1, onDateSelected1, today1, dateValidator1, colors1);
        Object contentTypeDefault = Z.b_2.a;
        // The renderer is wrapped as a tracked ComposableLambdaImpl under a fixed key, so one
        // renderer instance serves every item.
        ComposableLambdaImpl itemContent = new ComposableLambdaImpl(-1101800971, true, itemRenderer);
        // The key argument is null, so items are identified by their position in the row rather
        // than by a stable key.
        lazyRowScope.items(count, null, B.B_2.n, itemContent);
        return Unit.INSTANCE;
    }
}
