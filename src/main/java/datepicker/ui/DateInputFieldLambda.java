/*
 * Redraws a date input field by handing fourteen captured values to PickerKt.LocaleMenu, together
 * with the Composer from the call. Because so many parameters are forwarded, the change state is
 * split across two masks, changed and changedHigh. Each is converted through updateChangedFlags
 * separately. Modifier, state holder, callbacks, format, validator and locale are null-checked on
 * every invoke. Label, selected date, hint and validation state are passed on unchecked.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.lambdas.UiStateHolder;

import calendar.CalendarDate;
import calendar.DateInputConfig;
import calendar.DateInputFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import textfield.ValidationState;

import java.util.Locale;

public final class DateInputFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final UiStateHolder stateData;
    /**
     * Passed through without a null check, so an empty selection can be forwarded as null.
     */
    public final CalendarDate selectedDate;
    public final Function1 onDateChanged;
    public final DateInputFormat dateInputFormat;
    /**
     * The field name says validator while its type is a DateInputConfig. It is forwarded in the
     * validator's position to LocaleMenu.
     */
    public final DateInputConfig dateInputValidator;
    public final Function1 onDateInputValidationStatusChanged;
    public final Locale locale;
    /**
     * Label, hint and validationState have no null checks here and may reach LocaleMenu as null.
     */
    public final String hint;
    public final ValidationState validationState;
    public final boolean enabled;
    /**
     * Mask for the first group of parameters. Only this one has its lowest bit forced on before
     * conversion.
     */
    public final int changed;
    /**
     * Mask for the later parameters. It is converted as captured, with no bit added.
     */
    public final int changedHigh;

    public DateInputFieldLambda(Modifier modifier, String label, UiStateHolder stateData, CalendarDate selectedDate, Function1 onDateChanged, DateInputFormat dateInputFormat, DateInputConfig dateInputValidator, Function1 onDateInputValidationStatusChanged, Locale locale, String hint, ValidationState validationState, boolean enabled, int changed, int changedHigh) {
        this.modifier = modifier;
        this.label = label;
        this.stateData = stateData;
        this.selectedDate = selectedDate;
        this.onDateChanged = onDateChanged;
        this.dateInputFormat = dateInputFormat;
        this.dateInputValidator = dateInputValidator;
        this.onDateInputValidationStatusChanged = onDateInputValidationStatusChanged;
        this.locale = locale;
        this.hint = hint;
        this.validationState = validationState;
        this.enabled = enabled;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        UiStateHolder uiStateHolder = this.stateData;
        Intrinsics.checkNotNullParameter(uiStateHolder, "$stateData");
        Function1 function1 = this.onDateChanged;
        Intrinsics.checkNotNullParameter(function1, "$onDateChanged");
        DateInputFormat dateInputFormat = this.dateInputFormat;
        Intrinsics.checkNotNullParameter(dateInputFormat, "$dateInputFormat");
        DateInputConfig dateInputConfig = this.dateInputValidator;
        Intrinsics.checkNotNullParameter(dateInputConfig, "$dateInputValidator");
        Function1 function12 = this.onDateInputValidationStatusChanged;
        Intrinsics.checkNotNullParameter(function12, "$onDateInputValidationStatusChanged");
        Locale locale = this.locale;
        Intrinsics.checkNotNullParameter(locale, "$locale");
        // The two masks are converted independently. Setting bit 0 on the high mask as well would
        // change the flags LocaleMenu receives for the later parameters.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flagsHigh = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        PickerKt.LocaleMenu(modifier, this.label, uiStateHolder, this.selectedDate, function1, dateInputFormat, dateInputConfig, function12, locale, this.hint, this.validationState, this.enabled, composer, flags, flagsHigh);
        return Unit.INSTANCE;
    }
}
