/*
 * Redraws the date picker dialog by forwarding its captured title, confirm label, date bounds,
 * formatter and callbacks to DatePickerDialog. Invoke takes the Composer from its arguments and
 * discards the Int.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import calendar.format.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogLambda implements Function2 {
    public final String title;
    public final String confirmText;
    /**
     * Nullable boxed bounds. Unlike the title and callbacks, they are not null-checked, so null is
     * forwarded as is.
     */
    public final Long minDateMillis;
    public final Long maxDateMillis;
    /**
     * The formatter and onDateChanged are also passed through unchecked and may be null.
     */
    public final DateFormatter dateFormatter;
    public final Function1 onDateChanged;
    public final Function0 onCancel;
    public final Function1 onConfirm;
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged. Only the changed mask goes through updateChangedFlags.
     */
    public final int defaults;

    public ConfirmDialogLambda(String title, String confirmText, Long minDateMillis, Long maxDateMillis, DateFormatter dateFormatter, Function1 onDateChanged, Function0 onCancel, Function1 onConfirm, int changed, int defaults) {
        this.title = title;
        this.confirmText = confirmText;
        this.minDateMillis = minDateMillis;
        this.maxDateMillis = maxDateMillis;
        this.dateFormatter = dateFormatter;
        this.onDateChanged = onDateChanged;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.title;
        // Only title, confirm text, onCancel and onConfirm must be non-null. The check throws when
        // invoke runs, not when the block is built.
        Intrinsics.checkNotNullParameter(str, "$title");
        String str2 = this.confirmText;
        Intrinsics.checkNotNullParameter(str2, "$confirmText");
        Function0 function0 = this.onCancel;
        Intrinsics.checkNotNullParameter(function0, "$onCancel");
        Function1 function1 = this.onConfirm;
        Intrinsics.checkNotNullParameter(function1, "$onConfirm");
        // The captured mask gets its lowest bit set before conversion, so the call does not rely
        // on the Int argument it was given.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.DatePickerDialog(str, str2, this.minDateMillis, this.maxDateMillis, this.dateFormatter, this.onDateChanged, function0, function1, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
