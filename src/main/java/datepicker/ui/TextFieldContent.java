/*
 * Captures the arguments of PickerKt.TimeField and replays the call when invoked with a Composer.
 * Modifier, value, onValueChange and state are null-checked in that order before the call, while
 * hour, colors and textStyle are passed as stored. defaults goes through untouched, and changed
 * gets its low bit set.
 */
package datepicker.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import pickerstate.TimePickerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import text.FieldColors;
import text.FieldTextStyle;

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final TimePickerState state;
    /**
     * A plain int passed straight to TimeField. Nothing in this class checks its range.
     */
    public final int hour;
    /**
     * Passed without a null check, as is textStyle.
     */
    public final FieldColors colors;
    public final FieldTextStyle textStyle;
    public final int changed;
    /**
     * Given to TimeField as its last argument without change.
     */
    public final int defaults;
    public TextFieldContent(Modifier modifier, TextFieldValue value, Function1 onValueChange, TimePickerState state, int hour, FieldColors colors, FieldTextStyle textStyle, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.state = state;
        this.hour = hour;
        this.colors = colors;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        Composer composer1 = (Composer) composer;
        ((Integer) intParam).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        TextFieldValue value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        Function1 onValueChange = this.onValueChange;
        Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
        TimePickerState state = this.state;
        // The checks run in field order, so with several nulls the first one named, starting at
        // modifier, is the one that throws.
        Intrinsics.checkNotNullParameter(state, "$state");
        // Setting the low bit makes the replayed TimeField recompose instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // A replay passes the TextFieldValue captured at construction. Because the field is final,
        // showing newer text needs a new TextFieldContent.
        PickerKt.TimeField(modifier, value, onValueChange, state, this.hour, this.colors, this.textStyle, composer1, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
