/*
 * Adapts a one-argument UI callback into an event for a stored sink. invoke wraps the incoming
 * value in the event type chosen by $r8$classId, forwards it and returns Unit. Ids 0, 2 and the
 * default expect a TextFieldValue, id 3 expects a Throwable, and id 1 ignores the value.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.input.TextFieldValue;

import app.meal.intent.FoodEvent;
import app.meal.intent.PrivaVexEvent;
import app.events3.SignUpEvent;

import review.event.OnCommentChange;

import sydafen.event.SydaFenEvent;

public final /* synthetic */ class IntentMapper implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;

    /**
     * The id decides both how `it` is cast and which event wraps it. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    public /* synthetic */ IntentMapper(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int iIntValue = this.$r8$classId;
        Function1 function1 = this.f$0;
        switch (iIntValue) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter((TextFieldValue) it, "it");
                function1.invoke(new FoodEvent.QuantityChanged((TextFieldValue) it));
                return Unit.INSTANCE;
            // Case 1 never reads `it`, so any value, including null, sends PrivaVexMealUpdated.
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                function1.invoke(PrivaVexEvent.PrivaVexMealUpdated.INSTANCE);
                return Unit.INSTANCE;
            // Id 2 checks the value but not the sink before calling it.
            case 2:
                Intrinsics.checkNotNullParameter((TextFieldValue) it, "it");
                function1.invoke(new OnCommentChange((TextFieldValue) it));
                return Unit.INSTANCE;
            // The Throwable is handed on inside PaginationError and is neither rethrown nor logged
            // here.
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter((Throwable) it, "it");
                function1.invoke(new SydaFenEvent.PaginationError((Throwable) it));
                return Unit.INSTANCE;
            // Ids 4 and above all wrap the value in PhoneNumberChange for the form sink.
            default:
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter((TextFieldValue) it, "it");
                function1.invoke(new SignUpEvent.PhoneNumberChange((TextFieldValue) it));
                return Unit.INSTANCE;
        }
    }
}
