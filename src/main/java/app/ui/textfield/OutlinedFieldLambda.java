/*
 * Captures all arguments of one TextFieldKt.ValueTextField call so that Compose can replay it with
 * a new Composer. Two changed-flag words are stored because the call takes two. The first has bit
 * 0 set before updateChangedFlags, and the second goes through updateChangedFlags unchanged.
 * Nothing is null-checked here, so each captured value reaches ValueTextField as it was given,
 * including nulls.
 */
package app.ui.textfield;

import keyboard.KeyboardConfig;
import keyboard.TextStyleSpec;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorProducer;

import java.util.List;

public final class OutlinedFieldLambda implements Function2 {
    public final long borderColor;
    public final int changedFlags;
    /**
     * Second changed-flag word; unlike changedFlags, invoke does not OR a bit into it.
     */
    public final int changedFlags1;
    /**
     * Defaults bit word, passed as stored.
     */
    public final int defaultFlags;
    /**
     * Raw List; the element type is not fixed here and is left to ValueTextField.
     */
    public final List decorations;
    public final float borderWidth;
    public final KeyboardConfig keyboardOptions;
    public final TextFieldValue value;
    /**
     * Receives value changes from the field; it is not null-checked.
     */
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 tailIcon;
    public final Function2 leadingIcon;
    public final String label;
    public final Function1 onFocusChange;
    public final ColorProducer labelColor;
    public final UserInputColors colors;
    public final TextStyleSpec textStyle;

    public OutlinedFieldLambda(TextFieldValue value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, Function2 tailIcon, Function2 leadingIcon, String label, Function1 onFocusChange, ColorProducer labelColor, UserInputColors colors, long borderColor, TextStyleSpec textStyle, KeyboardConfig keyboardOptions, List decorations, float borderWidth, int changedFlags, int changedFlags1, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.tailIcon = tailIcon;
        this.leadingIcon = leadingIcon;
        this.label = label;
        this.onFocusChange = onFocusChange;
        this.labelColor = labelColor;
        this.colors = colors;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.decorations = decorations;
        this.borderWidth = borderWidth;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The argument order must match ValueTextField's parameter order, with the Composer after
        // borderWidth. The bare names label, labelColor, textStyle and keyboardOptions read the
        // same captured fields as the this-qualified ones.
        TextFieldKt.ValueTextField(this.value, this.onValueChange, this.modifier, this.tailIcon, this.leadingIcon, label, this.onFocusChange, labelColor, this.colors, this.borderColor, textStyle, keyboardOptions, this.decorations, this.borderWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
