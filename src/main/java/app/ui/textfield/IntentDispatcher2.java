/*
 * Adapts one callback to several kinds of UI input, usually wrapping the incoming argument in an
 * event object before passing it on. The kind chosen at construction decides both the type the
 * argument must have and the event that is built. Focus states are forwarded as they are. Text
 * values become email or weight-goal events. Booleans drive a notification preference or a
 * permission error. Unit options and genders become form events. An argument of the wrong type for
 * the kind fails with ClassCastException at the cast.
 */
package app.ui.textfield;

import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.preference.ui.exceptions.PostNotificationsPermissionNotGrantedException;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.focus.E_2;
import app.galrotra.CreatePrivaVexMealUiState;
import app.meal.intent.MealEvent;
import app.consent.model.GalbeTorUiState;
import app.events3.AuthEvent;
import app.events3.MeasurementEvent;
import app.events3.SignUpEvent;
import app.events3.GenderEvent;
import app.form.UnitOption;

public final class IntentDispatcher2 implements Function1 {

    // Selects which captured lambda body runs.
    public final int kind;
    /**
     * Receives every result. Kinds 1 to 7 and the default branch null-check it first; kind 0 calls
     * it without a check.
     */
    public final Function1 callback;

    public IntentDispatcher2(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                E_2 focusState = (E_2) arg;
                Intrinsics.checkNotNullParameter(focusState, "focusState");
                // Kind 0 passes the focus state itself to the callback, with no wrapping event.
                callback.invoke(focusState);
                return Unit.INSTANCE;
            case 1:
                CreatePrivaVexMealUiState.PrivaVexMealTypeOption privaVexMealTypeOption = (CreatePrivaVexMealUiState.PrivaVexMealTypeOption) arg;
                Intrinsics.checkNotNullParameter(callback, "$onIntent");
                Intrinsics.checkNotNullParameter(privaVexMealTypeOption, "it");
                // Only the option's mealType goes into the event; the rest of the option is not
                // passed on.
                callback.invoke(new MealEvent.MealTypeSelected(privaVexMealTypeOption.mealType));
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                Intrinsics.checkNotNullParameter(callback, "$galbeTorChangedListener");
                callback.invoke(new GalbeTorUiState.PreferenceState.ChallengesNotifications(booleanValue));
                return Unit.INSTANCE;
            case 3:
                boolean permissionGranted = ((Boolean) arg).booleanValue();
                Intrinsics.checkNotNullParameter(callback, "$onError");
                // A granted permission does nothing. Only false produces the exception, which is
                // handed to the callback rather than thrown.
                if (!permissionGranted) {
                    callback.invoke(new PostNotificationsPermissionNotGrantedException());
                }
                return Unit.INSTANCE;
            case 4:
                TextFieldValue textFieldValue = (TextFieldValue) arg;
                Intrinsics.checkNotNullParameter(callback, "$onIntent");
                Intrinsics.checkNotNullParameter(textFieldValue, "it");
                callback.invoke(new AuthEvent.OnEmailChange(textFieldValue));
                return Unit.INSTANCE;
            case 5:
                UnitOption unitOption = (UnitOption) arg;
                Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                Intrinsics.checkNotNullParameter(unitOption, "unitCategory");
                // LengthUnit and WeightUnit each pass their unit to a separate event. Any other
                // UnitOption subtype throws NoWhenBranchMatchedException instead of being ignored.
                if (unitOption instanceof UnitOption.LengthUnit) {
                    callback.invoke(new MeasurementEvent.OnLengthUnitOfMeasurementChanged(unitOption.unit));
                } else {
                    if (!(unitOption instanceof UnitOption.WeightUnit)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    callback.invoke(new MeasurementEvent.OnWeightUnitOfMeasurementChanged(unitOption.unit));
                }
                return Unit.INSTANCE;
            case 6:
                TextFieldValue weightGoalValue = (TextFieldValue) arg;
                Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                Intrinsics.checkNotNullParameter(weightGoalValue, "it");
                callback.invoke(new MeasurementEvent.OnWeightGoalChanged(weightGoalValue));
                return Unit.INSTANCE;
            case 7:
                // Kinds 4 and 7 both take an email TextFieldValue but build different events,
                // AuthEvent.OnEmailChange and SignUpEvent.EmailChange. The kind therefore decides
                // which flow receives the value.
                TextFieldValue emailValue = (TextFieldValue) arg;
                Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                Intrinsics.checkNotNullParameter(emailValue, "it");
                callback.invoke(new SignUpEvent.EmailChange(emailValue));
                return Unit.INSTANCE;
            default:
                // Every kind above 7, and any negative kind, lands here and must be given a
                // Gender.
                Gender gender = (Gender) arg;
                Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                Intrinsics.checkNotNullParameter(gender, "it");
                callback.invoke(new GenderEvent.GenderChange(gender));
                return Unit.INSTANCE;
        }
    }
}
