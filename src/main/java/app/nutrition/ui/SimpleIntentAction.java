/*
 * Wraps one event sink as a parameterless callback that sends a constant event chosen by
 * $r8$classId and returns Unit. Id 0 sends FoodNotEaten and id 1 AddMealButtonSelected; every
 * other id sends GoHomeAccountEvent.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.meal.intent.FoodEvent;
import app.meal.intent.MealEditEvent;

import app.events2.EmailEvent;

public final /* synthetic */ class SimpleIntentAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;

    /**
     * The id is stored without a range check, so an unknown id behaves like the last branch.
     */
    public /* synthetic */ SimpleIntentAction(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int iIntValue = this.$r8$classId;
        Function1 function1 = this.f$0;
        // Each branch null-checks the sink before sending.
        switch (iIntValue) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(FoodEvent.FoodNotEaten.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(MealEditEvent.MealDetailEvent.AddMealButtonSelected.INSTANCE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(EmailEvent.GoHomeAccountEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
