/*
 * Holds two unrelated actions selected by variant. Variant 0 builds the initial text-field state
 * for a date input from an optional selected date. Any other variant opens a support e-mail
 * through a helper that also receives a coroutine scope and a snackbar host. The fourth capture is
 * typed Serializable because it holds a Locale in one variant and a String in the other. Note that
 * the constructor takes variant as its last argument.
 */
package datepicker.ui;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import app.android.ComposeExtKt;
import app.lambdas.UiStateHolder;

import calendar.CalendarDate;
import calendar.CalendarModel;
import calendar.DateInputFormat;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;

import java.io.Serializable;
import java.util.Locale;

// Shared lambda class; variant selects which captured body runs.
public final class ComposeActionLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * A Locale for variant 0 and the support address String otherwise. Both are Serializable,
     * which lets one field carry either.
     */
    public final Serializable fourth;

    public ComposeActionLambda(Object first, Object second, Object third, Serializable fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Serializable serializable = this.fourth;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // The selected date is not null-checked: null is a valid input and produces an
                // empty field.
                CalendarDate calendarDate = (CalendarDate) obj3;
                UiStateHolder uiStateHolder = (UiStateHolder) obj2;
                DateInputFormat dateInputFormat = (DateInputFormat) obj;
                Locale locale = (Locale) serializable;
                Intrinsics.checkNotNullParameter(uiStateHolder, "$stateData");
                Intrinsics.checkNotNullParameter(dateInputFormat, "$dateInputFormat");
                Intrinsics.checkNotNullParameter(locale, "$locale");
                String text;
                if (calendarDate != null) {
                    CalendarModel calendarModel = uiStateHolder.calendarModel;
                    calendarModel.getClass();
                    String pattern = dateInputFormat.pattern;
                    Intrinsics.checkNotNullParameter(pattern, "pattern");
                    // The decimal style comes from the same locale, so digits are rendered with
                    // that locale's zero digit and not always as ASCII digits.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, locale)
                            .withDecimalStyle(DecimalStyle.of(locale));
                    // The millis are read as an instant and turned into a local date in the
                    // calendar model's zone. In a zone behind UTC, a value at UTC midnight
                    // therefore formats as the previous calendar day.
                    text = Instant.ofEpochMilli(calendarDate.utcTimeMillis).atZone(calendarModel.zoneId).toLocalDate().format(formatter);
                    Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                } else {
                    // With no selected date the field starts blank instead of showing a formatted
                    // placeholder.
                    text = "";
                }
                // Places a collapsed cursor at offset zero, at the start of the text.
                long selection = TextRangeKt.TextRange(0, 0);
                // Structural equality means that writing an equal TextFieldValue back into this
                // state does not count as a change.
                return SnapshotStateKt.mutableStateOf(new TextFieldValue(text, selection, 4), SnapshotStateKt.structuralEqualityPolicy());
            default:
                Context context = (Context) obj3;
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                SnackbarHostState snackbarHostState = (SnackbarHostState) obj;
                // Variants other than 0 expect a String here, or the cast throws
                // ClassCastException.
                String str = (String) serializable;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                Intrinsics.checkNotNullParameter(str, "$supportEmail");
                // Returns Unit. Any failure handling and snackbar use happen inside the helper
                // with the captured scope and host.
                ComposeExtKt.openSupportEmail(context, coroutineScope, snackbarHostState, str);
                return Unit.INSTANCE;
        }
    }
}
