/*
 * Turns a single intent callback into ten fixed no-argument actions. The variant chosen at
 * construction decides which singleton event invoke() passes to the callback. The events cover
 * meal creation and editing, calendar refresh, review submission, flow dismissal, screen events,
 * going home and subscription renewal. Variants 0 to 8 each have a case, and any other value sends
 * the renewal event. The callback is the only state, and invoke always returns Unit.INSTANCE.
 */
package app.nutrition.ui;

import app.meal.intent.PrivaVexEvent;
import app.meal.intent.MealEditEvent;
import app.events2.NavigationEvent;
import app.events2.ScreenEvent;
import app.events3.AuthEvent;
import scheduleappointment.confirmation.ScheduleAppointmentNavigationGraph;
import review.event.OnSubmitReview;
import schedule.action.CalendarAction;
import app.flow.FlowEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntentDispatchAction implements Function0 {
    public final int variant;
    /**
     * Receives every event, so its argument type must accept whichever event the chosen variant
     * sends.
     */
    public final Function1 onIntent;

    public IntentDispatchAction(int variant, Function1 onIntent) {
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
                onIntent.invoke(PrivaVexEvent.CreateNewPrivaVexMeal.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(MealEditEvent.DialogEventConsumed.INSTANCE);
                return Unit.INSTANCE;
            // Variants 2, 3 and 4 skip the parameter check, so a null callback there fails with
            // NullPointerException at the call instead.
            case 2:
                onIntent.invoke(MealEditEvent.PhotoEvent.PhotoAddButtonSelected.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                onIntent.invoke(CalendarAction.PullToRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                onIntent.invoke(OnSubmitReview.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(FlowEvent.DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ScheduleAppointmentNavigationGraph scheduleAppointmentNavigationGraph = ScheduleAppointmentNavigationGraph.INSTANCE;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(ScreenEvent.BecameMemberEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(NavigationEvent.GoHomeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(ScreenEvent.SubmitEvent.INSTANCE);
                return Unit.INSTANCE;
            // Any variant above 8 or below 0 ends here and requests subscription renewal.
            default:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(AuthEvent.OnRenewSubscription.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
