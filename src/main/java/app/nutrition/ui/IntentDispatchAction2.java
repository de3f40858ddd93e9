/*
 * Lets a screen hand a parameterless handler to a component while its events still go to one
 * Function1 sink. invoke picks a constant by $r8$classId, passes it to that sink and returns Unit.
 * Nothing is kept between calls, so one instance can fire any number of times with the same
 * result.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.meal.intent.FoodEvent;
import app.meal.intent.MealEvent;

import analytics.events.AnalyticsEvent;

import miridor.MiriDor;

import co.torravel.mivemex.enums.LiquidContainerType;

import app.events3.AuthEvent;
import app.events3.GenderEvent;
import app.events3.SignUpEvent;

/**
 * A no-argument callback that sends one fixed event to the stored Function1, with $r8$classId
 * choosing the event. The ids map as 0 SelectFood, 1 CreateNewMeal, 2 FAMILY_MEMBERS_WIDGET, 3
 * MiriDor, 4 LARGE_BOTTLE, 5 OnPrivacyPolicy and 6 SubmitClick.
 */
public final /* synthetic */ class IntentDispatchAction2 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;

    /**
     * The id is not range-checked here; any id outside 0 to 6 reaches the default branch.
     */
    public /* synthetic */ IntentDispatchAction2(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int iIntValue = this.$r8$classId;
        Function1 function1 = this.f$0;
        switch (iIntValue) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(FoodEvent.SelectFood.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(MealEvent.CreateNewMeal.INSTANCE);
                return Unit.INSTANCE;
            // Ids 2 and 3 call the sink without first null-checking it.
            case 2:
                function1.invoke(AnalyticsEvent.WidgetSource.FAMILY_MEMBERS_WIDGET);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(MiriDor.INSTANCE);
                return Unit.INSTANCE;
            // Id 4 sends a LiquidContainerType value rather than an event object, and checks the
            // sink under a different parameter name.
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$onLiquidContainerTypeSelected");
                function1.invoke(LiquidContainerType.LARGE_BOTTLE);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(AuthEvent.OnPrivacyPolicy.instance);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                function1.invoke(SignUpEvent.SubmitClick.instance);
                return Unit.INSTANCE;
            // Every id other than 0 to 6 sends GenderNext to the form sink.
            default:
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                function1.invoke(GenderEvent.GenderNext.instance);
                return Unit.INSTANCE;
        }
    }
}
