/*
 * Stores each argument of TextInputKt.TextField together with two change words and a defaults
 * word, and calls TextField with them when invoked on a Composer. Only the text value and its
 * change callback are null-checked. modifier, label, supportingText, validationState,
 * textInputBoxType, onFocusChanged, colorProducer and colors may be null and pass through. Unlike
 * OutlinedTextInputLambda, the colors come in one FilledTextInputColors object rather than
 * separate long values.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Modifier;
import textfield.ValidationState;
import textfield.TextFieldConfig;

public final class TextInputLambda implements Function2 {

    public final TextFieldValue textInputValue;
    public final Function1 onTextInputValueChange;
    public final Modifier modifier;
    public final String label;
    public final boolean showLabel;
    public final String supportingText;
    public final ValidationState validationState;
    public final TextFieldConfig textInputBoxType;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onFocusChanged;
    /**
     * singleLine follows onFocusChanged and is the twelfth argument of the call.
     */
    public final boolean singleLine;
    public final androidx.compose.foundation.interaction.MutableInteractionSource colorProducer;
    /**
     * A single FilledTextInputColors object, passed just before the composer.
     */
    public final FilledTextInputColors colors;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextInputLambda(TextFieldValue textInputValue, Function1 onTextInputValueChange, Modifier modifier, String label, boolean showLabel, String supportingText, ValidationState validationState, TextFieldConfig textInputBoxType, boolean enabled, boolean readOnly, Function1 onFocusChanged, boolean singleLine, androidx.compose.foundation.interaction.MutableInteractionSource colorProducer, FilledTextInputColors colors, int changed, int changed1, int defaults) {
        this.textInputValue = textInputValue;
        this.onTextInputValueChange = onTextInputValueChange;
        this.modifier = modifier;
        this.label = label;
        this.showLabel = showLabel;
        this.supportingText = supportingText;
        this.validationState = validationState;
        this.textInputBoxType = textInputBoxType;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onFocusChanged = onFocusChanged;
        this.singleLine = singleLine;
        this.colorProducer = colorProducer;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldValue textInputValue = this.textInputValue;
        // The text value is checked before its callback, so when both are null the message names
        // $textInputValue.
        Intrinsics.checkNotNullParameter(textInputValue, "$textInputValue");
        Function1 onTextInputValueChange = this.onTextInputValueChange;
        Intrinsics.checkNotNullParameter(onTextInputValueChange, "$onTextInputValueChange");
        // changed gets bit 0 forced on, so 20 becomes 21, while changed1 goes to
        // updateChangedFlags as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Eighteen positional arguments. enabled, readOnly and singleLine share the boolean type,
        // so swapping them compiles but changes which flag TextField sees.
        TextInputKt.TextField(textInputValue, onTextInputValueChange, this.modifier, this.label, this.showLabel, this.supportingText, this.validationState, this.textInputBoxType, this.enabled, this.readOnly, this.onFocusChanged, this.singleLine, this.colorProducer, this.colors, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
