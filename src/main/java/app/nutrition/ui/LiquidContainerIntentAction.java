/*
 * Wraps one callback as a no-argument action whose effect depends on the variant. Variant 0 sends
 * the previous-day event, 1 reports the glass container type, and any other value requests loading
 * of comments. The callback's expected argument type differs by variant, so the caller must pair
 * them correctly.
 */
package app.nutrition.ui;

import app.meal.intent.PrivaVexEvent;
import schedule.action.CalendarAction;

import co.torravel.mivemex.enums.LiquidContainerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiquidContainerIntentAction implements Function0 {
    public final int variant;
    /**
     * Receives a LiquidContainerType for variant 1 and a meal or calendar event for every other
     * variant.
     */
    public final Function1 callback;

    public LiquidContainerIntentAction(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$onIntent");
                callback.invoke(PrivaVexEvent.PreviousDay.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$onLiquidContainerTypeSelected");
                callback.invoke(LiquidContainerType.GLASS);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onIntent");
                callback.invoke(CalendarAction.OnLoadComments.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
