/*
 * Holds every argument of one DatePickerKt.DatePickerField call so the call can be replayed when
 * invoked with a Composer and an int. invoke reads the final fields, null-checks four of them,
 * sets the low bit of the stored change flags and hands everything to DatePickerField in the same
 * order as the constructor. Each replay passes the same references captured at construction.
 */
package datepicker.ui;

import androidx.compose.ui.Modifier;
import calendar.DatePatterns;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.lambdas.UiStateHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import textfield.ValidationState;

public final class DateFieldContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final UiStateHolder stateData;
    public final DatePatterns dateFormatter;
    public final Function1 dateValidator;
    public final String hint;
    public final ValidationState validationState;
    public final boolean enabled;
    /**
     * Change flags from the original call; invoke does not pass them on as they are but first sets
     * their lowest bit.
     */
    public final int changed;
    public DateFieldContent(Modifier modifier, String label, UiStateHolder stateData, DatePatterns dateFormatter, Function1 dateValidator, String hint, ValidationState validationState, boolean enabled, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.stateData = stateData;
        this.dateFormatter = dateFormatter;
        this.dateValidator = dateValidator;
        this.hint = hint;
        this.validationState = validationState;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        Composer composer1 = (Composer) composer;
        ((Integer) intParam).intValue();
        Modifier modifier = this.modifier;
        // The four checks run on every replay, in this order. A null modifier, stateData,
        // dateFormatter or dateValidator throws before DatePickerField runs. label, hint and
        // validationState are passed on without any check.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        UiStateHolder stateData = this.stateData;
        Intrinsics.checkNotNullParameter(stateData, "$stateData");
        DatePatterns dateFormatter = this.dateFormatter;
        Intrinsics.checkNotNullParameter(dateFormatter, "$dateFormatter");
        Function1 dateValidator = this.dateValidator;
        Intrinsics.checkNotNullParameter(dateValidator, "$dateValidator");
        // OR-ing 1 sets the lowest bit, which Compose treats as the force flag, so the replayed
        // call recomposes instead of skipping. For example, a stored 0b0110 becomes 0b0111 before
        // updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.DatePickerField(modifier, this.label, stateData, dateFormatter, dateValidator, this.hint, this.validationState, this.enabled, composer1, flags);
        return Unit.INSTANCE;
    }
}
