/*
 * When run, sends one fixed event to a captured callback, chosen by kind. Kind 0 sends the meal
 * more-button event, kind 1 sends the retry-available-schedules event, and any other kind sends
 * the next-step event.
 */
package app.nutrition.ui;

import app.events3.NextEvent.NextStep;
import app.meal.intent.MealEditEvent;
import schedule.action.CalendarAction.OnRetryAvailableSchedules;

public final class IntentDispatchLambda implements kotlin.jvm.functions.Function0 {

	public final int kind;

	public final kotlin.jvm.functions.Function1 onIntent;

	public IntentDispatchLambda(int i, kotlin.jvm.functions.Function1 function1) {
		this.kind = i;
		this.onIntent = function1;
	}

	@Override
	public final java.lang.Object invoke() {
		switch (kind) {
			case 0:
				kotlin.jvm.functions.Function1 function1 = onIntent;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onIntent");
				function1.invoke(MealEditEvent.MealDetailEvent.MealMoreButtonSelected.INSTANCE);
				return kotlin.Unit.INSTANCE;
			case 1:
				kotlin.jvm.functions.Function1 function12 = onIntent;

				// This branch invokes the callback without a null check, so a null callback throws
				// NullPointerException right here.
				function12.invoke(OnRetryAvailableSchedules.instance);
				return kotlin.Unit.INSTANCE;
			default:
				kotlin.jvm.functions.Function1 function13 = onIntent;

				// A null callback here is reported as $onFormIntent, although the same field
				// serves every kind.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$onFormIntent");
				function13.invoke(NextStep.instance);
				return kotlin.Unit.INSTANCE;
		}
	}
}
