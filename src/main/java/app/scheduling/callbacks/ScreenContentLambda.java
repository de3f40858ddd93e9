/*
 * Holds two Compose callbacks behind one Function1. Each constructor fixes the case and fills the
 * shared capture fields with its own values. Case 0 fills a lazy column for the cancel-appointment
 * screen with a header, one row per reason option and a bottom section. The other case handles
 * each edit of a date text field: it keeps only digit input no longer than the pattern and stores
 * it. Once the full pattern length is typed, it parses and validates the date, then publishes the
 * status and the date, or null, through two callbacks.
 */
package app.scheduling.callbacks;

import app.cancelappointment.CancelAppointmentReasonsUiState;
import app.lambdas.UiStateHolder;
import app.theme.typography.AppDimensions;
import calendar.CalendarDate;
import calendar.CalendarFactory;
import calendar.DateInputConfig;
import calendar.DateInputFormat;
import calendar.DatePatterns;
import calendar.DateValidationResult;
import composables.ComposableLambda;
import composables.ComposableLambdaFactory;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyListScope;
import lazy.LazyListState;
import ranges.YearRange;
import androidx.compose.runtime.MutableState;
import strings.StringsKt;
import text.AnnotatedString;
import units.Density;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * The Object capture fields are reinterpreted per case; the same field can hold a coroutine scope
 * in one case and a state holder in the other.
 */
public final class ScreenContentLambda implements Function1 {
    public final int caseIndex;
    public final Object firstCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    /**
     * In the date case this holds the onDateChanged callback, not an intent handler.
     */
    public final Function1 onIntent;
    public final Object secondCapture;
    /**
     * Holds the custom-choice text in case 0 and the raw text field value in the date case.
     */
    public final MutableState stateHolder;
    public final Object sixthCapture;
    public final Object thirdCapture;

    /**
     * Reason-list constructor. selectedReason is only handed on to the bottom section when the
     * column is filled.
     */
    public ScreenContentLambda(LazyListState contentState, MutableState customChoiceTextValue, Density localDensity, CancelAppointmentReasonsUiState.CancelReason selectedReason, CancelAppointmentReasonsUiState uiState, AppDimensions dimensions, Function1 function1, CoroutineScope coroutineScope) {
        this.caseIndex = 0;
        this.firstCapture = uiState;
        this.onIntent = function1;
        this.secondCapture = selectedReason;
        this.stateHolder = customChoiceTextValue;
        this.thirdCapture = coroutineScope;
        this.fourthCapture = contentState;
        this.fifthCapture = localDensity;
        this.sixthCapture = dimensions;
    }

    /**
     * Date-input constructor. The two MutableStates become the text value and the validation
     * status, in that order.
     */
    public ScreenContentLambda(DateInputFormat dateInputFormat, Function1 function1, Function1 function12, UiStateHolder uiStateHolder, DateInputConfig dateInputConfig, Locale locale, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 1;
        this.firstCapture = dateInputFormat;
        this.onIntent = function1;
        this.secondCapture = function12;
        this.thirdCapture = uiStateHolder;
        this.fourthCapture = dateInputConfig;
        this.fifthCapture = locale;
        this.stateHolder = mutableState;
        this.sixthCapture = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                CancelAppointmentReasonsUiState uiState = (CancelAppointmentReasonsUiState) this.firstCapture;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Function1 onIntent = this.onIntent;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                MutableState customChoiceTextValue$delegate = this.stateHolder;
                Intrinsics.checkNotNullParameter(customChoiceTextValue$delegate, "$customChoiceTextValue$delegate");
                CoroutineScope coroutineScope = (CoroutineScope) this.thirdCapture;
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                LazyListState contentState = (LazyListState) this.fourthCapture;
                Intrinsics.checkNotNullParameter(contentState, "$contentState");
                Density localDensity = (Density) this.fifthCapture;
                Intrinsics.checkNotNullParameter(localDensity, "$localDensity");
                AppDimensions dimensions = (AppDimensions) this.sixthCapture;
                Intrinsics.checkNotNullParameter(dimensions, "$dimensions");
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                HeaderContentLambda headerContentLambda = new HeaderContentLambda(uiState);
                Object composableLambdaFactory = ComposableLambdaFactory.instance;
                // The header is added first, so it stays above the option rows.
                LazyColumn.item(null, null, new ComposableLambda(1905749264, headerContentLambda, true));
                List<CancelAppointmentReasonsUiState.CancelReason.ResourceReason> list = uiState.options;
                int size = list.size();
                // Adds one lazy item per option, keyed through ItemKeyLambda over the same list.
                // An empty options list leaves only the header and the bottom section.
                LazyColumn.items(size, null, new ItemKeyLambda(list), new ComposableLambda(-632812321, new ReasonItemLambda(list, uiState, onIntent), true));
                // The bottom section is added last and receives every capture, including the
                // selected reason, the list state and the coroutine scope.
                LazyColumn.item(null, null, new ComposableLambda(262654663, new BottomContentLambda(contentState, customChoiceTextValue$delegate, localDensity, (CancelAppointmentReasonsUiState.CancelReason) this.secondCapture, uiState, dimensions, onIntent, coroutineScope), true));
                return Unit.INSTANCE;
            }
            default: {
                DateInputFormat dateInputFormat = (DateInputFormat) this.firstCapture;
                Intrinsics.checkNotNullParameter(dateInputFormat, "$dateInputFormat");
                Function1 onDateChanged = this.onIntent;
                Intrinsics.checkNotNullParameter(onDateChanged, "$onDateChanged");
                Function1 onDateInputValidationStatusChanged = (Function1) this.secondCapture;
                Intrinsics.checkNotNullParameter(onDateInputValidationStatusChanged, "$onDateInputValidationStatusChanged");
                UiStateHolder stateData = (UiStateHolder) this.thirdCapture;
                Intrinsics.checkNotNullParameter(stateData, "$stateData");
                DateInputConfig dateInputValidator = (DateInputConfig) this.fourthCapture;
                Intrinsics.checkNotNullParameter(dateInputValidator, "$dateInputValidator");
                Locale locale = (Locale) this.fifthCapture;
                Intrinsics.checkNotNullParameter(locale, "$locale");
                MutableState textInputValue$delegate = this.stateHolder;
                Intrinsics.checkNotNullParameter(textInputValue$delegate, "$textInputValue$delegate");
                MutableState validationStatus$delegate = (MutableState) this.sixthCapture;
                Intrinsics.checkNotNullParameter(validationStatus$delegate, "$validationStatus$delegate");
                TextFieldValue input = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(input, "input");
                AnnotatedString annotatedString = input.getAnnotatedString();
                int length = annotatedString.text.length();
                String pattern = dateInputFormat.patternWithoutDelimiters;
                // Input longer than the delimiter-free pattern is dropped without touching any
                // state, so the field keeps its previous text. For example, a ninth digit typed
                // against an eight-character pattern does nothing.
                if (length <= pattern.length()) {
                    String text = annotatedString.text;
                    // input containing anything but digits is ignored
                    boolean allDigits = true;
                    for (int i = 0; i < text.length(); i++) {
                        if (!Character.isDigit(text.charAt(i))) {
                            allDigits = false;
                            break;
                        }
                    }
                    if (allDigits) {
                        // Accepted digits are stored before any validation, so a partly typed date
                        // still shows as entered.
                        textInputValue$delegate.setValue(input);
                        String trimmed = StringsKt.trim(text).toString();
                        // The text has only digits and is at most the pattern length, so this
                        // holds exactly when the full length is typed. Empty or shorter input
                        // takes the else branch.
                        if (trimmed.length() != 0 && trimmed.length() >= pattern.length()) {
                            CalendarFactory calendarFactory = stateData.calendarFactory;
                            calendarFactory.getClass();
                            // Parsing uses the same delimiter-free pattern that limits the input,
                            // so the typed digits are read positionally against it.
                            DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern(pattern);
                            CalendarDate calendarDate = null;
                            // A parse failure leaves calendarDate null, and that null becomes an
                            // InvalidPattern result below.
                            try {
                                LocalDate parse = LocalDate.parse(trimmed, ofPattern);
                                // The stored millis are the date's midnight in the factory's zone;
                                // that instant is what the validator and the formatter below
                                // receive.
                                calendarDate = new CalendarDate(parse.getYear(), parse.getMonth().getValue(), parse.getDayOfMonth(), parse.atTime(LocalTime.MIDNIGHT).atZone(calendarFactory.zoneId).toInstant().toEpochMilli());
                            } catch (DateTimeParseException unused) {
                            }
                            DateValidationResult validationResult;
                            if (calendarDate == null) {
                                // The error carries the pattern with its delimiters, upper-cased
                                // with Locale.ROOT so the result does not depend on the device
                                // locale.
                                validationResult = new DateValidationResult.InvalidPattern(dateInputValidator.dateInputFormat.patternWithDelimiters.toUpperCase(Locale.ROOT));
                            } else {
                                UiStateHolder validatorStateData = dateInputValidator.stateData;
                                // The year range is checked before the custom validator, so a date
                                // with an out-of-range year never reaches that validator.
                                if (!validatorStateData.data.contains(calendarDate.year)) {
                                    YearRange yearRange = validatorStateData.data;
                                    NumberFormat startFormat = NumberFormat.getIntegerInstance();
                                    // Turning grouping off keeps the years as plain digits, e.g.
                                    // 2024 rather than 2,024.
                                    startFormat.setGroupingUsed(false);
                                    String start = startFormat.format(Integer.valueOf(yearRange.start));
                                    NumberFormat endFormat = NumberFormat.getIntegerInstance();
                                    endFormat.setGroupingUsed(false);
                                    String end = endFormat.format(Integer.valueOf(yearRange.end));
                                    validationResult = new DateValidationResult.OutOfYearRange(start, end);
                                } else {
                                    long utcTimeMillis = calendarDate.utcTimeMillis;
                                    // The validator decides on the midnight millis. A false result
                                    // gives InvalidDate, carrying the date formatted with the
                                    // pattern's skeleton for the given locale.
                                    if (!((Boolean) dateInputValidator.dateValidator.invoke(Long.valueOf(utcTimeMillis))).booleanValue()) {
                                        DatePatterns dateFormatter = dateInputValidator.dateFormatter;
                                        CalendarFactory calendarModel = validatorStateData.calendarFactory;
                                        validationResult = new DateValidationResult.InvalidDate(calendarModel.formatWithSkeleton(utcTimeMillis, dateFormatter.skeleton, locale));
                                    } else {
                                        validationResult = DateValidationResult.Valid.INSTANCE;
                                    }
                                }
                            }
                            // The status is stored before the callbacks run, and both callbacks
                            // read it back from this state.
                            validationStatus$delegate.setValue(validationResult);
                            // The parsed date is passed on only when the status is Valid; every
                            // other result sends null.
                            onDateChanged.invoke(((DateValidationResult) validationStatus$delegate.getValue()) instanceof DateValidationResult.Valid ? calendarDate : null);
                            onDateInputValidationStatusChanged.invoke((DateValidationResult) validationStatus$delegate.getValue());
                        } else {
                            // While the date is incomplete no error is shown. The status resets to
                            // Valid and the date is cleared to null.
                            validationStatus$delegate.setValue(DateValidationResult.Valid.INSTANCE);
                            onDateChanged.invoke(null);
                            onDateInputValidationStatusChanged.invoke((DateValidationResult) validationStatus$delegate.getValue());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
