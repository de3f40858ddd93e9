/*
 * Adapts a text-field change to an intent. invoke() takes the new TextFieldValue and wraps it
 * before passing it to the stored callback: as a food-search query change for variant 0, or as a
 * weight change for a measurement form for any other variant.
 */
package app.nutrition.ui;

import text.input.TextFieldValue;

import app.meal.intent.FoodSearchEvent;
import app.events3.MeasurementEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackLambda implements Function1 {
    public final int variant;
    public final Function1 callback;

    public ResultCallbackLambda(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Function1 callback = this.callback;
        // The argument is cast before the variant is checked, so a non-TextFieldValue argument
        // fails with ClassCastException in every variant.
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$onIntent");
                Intrinsics.checkNotNullParameter(textFieldValue, "it");
                callback.invoke(new FoodSearchEvent.QueryChangeIntent(textFieldValue));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                Intrinsics.checkNotNullParameter(textFieldValue, "it");
                callback.invoke(new MeasurementEvent.OnWeightChanged(textFieldValue));
                return Unit.INSTANCE;
        }
    }
}
