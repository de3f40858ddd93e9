/*
 * Sends one fixed event to an intent callback when invoked with no arguments. Variant 0 sends the
 * next-day event, 1 the photo-options event and 2 the navigate-up event. Any other value sends the
 * event that dismisses the expired-subscription dialog. It holds only the variant and the callback
 * and always returns Unit.INSTANCE.
 */
package app.nutrition.ui;

import app.meal.intent.PrivaVexEvent;
import app.meal.intent.MealEditEvent;
import app.events2.ScreenEvent;
import app.events3.AuthEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationIntentAction implements Function0 {
    public final int variant;
    public final Function1 onIntent;

    public NavigationIntentAction(int variant, Function1 onIntent) {
        this.variant = variant;
        this.onIntent = onIntent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function1 onIntent = this.onIntent;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(PrivaVexEvent.NextDay.INSTANCE);
                return Unit.INSTANCE;
            // This case alone skips the null check, so a null callback fails with
            // NullPointerException at the call.
            case 1:
                onIntent.invoke(MealEditEvent.PhotoEvent.PhotoOptionsSelected.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(ScreenEvent.NavigateUpEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(AuthEvent.OnDismissExpiredSubscriptionDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
