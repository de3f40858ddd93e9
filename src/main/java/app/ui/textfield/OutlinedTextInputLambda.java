/*
 * Bundles the arguments of TextInputKt.TextFieldContainer with its flag words and calls it again
 * on a given Composer. Only the text value and its change callback are null-checked. label,
 * supportingText, validationState, textInputBoxType, onFocusChanged and colorProducer can be null
 * and pass through. Colors are kept as raw long values for text, border, background and cursor.
 * The second invoke argument is discarded, so the stored words alone decide the flags
 * TextFieldContainer receives.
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

public final class OutlinedTextInputLambda implements Function2 {

    public final TextFieldValue textInputValue;
    public final Function1 onTextInputValueChange;
    public final Modifier modifier;
    public final String label;
    public final boolean showLabel;
    public final String supportingText;
    public final long textColor;
    public final long borderColor;
    public final long backgroundColor;
    /**
     * validationState and textInputBoxType are forwarded without null checks, unlike the text
     * value and its callback.
     */
    public final ValidationState validationState;
    public final TextFieldConfig textInputBoxType;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onFocusChanged;
    public final androidx.compose.foundation.interaction.MutableInteractionSource colorProducer;
    /**
     * cursorColor is stored after colorProducer and reaches TextFieldContainer just before the
     * composer, apart from the other three colors.
     */
    public final long cursorColor;
    /**
     * Both flag words and defaults follow the composer as the last three arguments.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public OutlinedTextInputLambda(TextFieldValue textInputValue, Function1 onTextInputValueChange, Modifier modifier, String label, boolean showLabel, String supportingText, long textColor, long borderColor, long backgroundColor, ValidationState validationState, TextFieldConfig textInputBoxType, boolean enabled, boolean readOnly, Function1 onFocusChanged, androidx.compose.foundation.interaction.MutableInteractionSource colorProducer, long cursorColor, int changed, int changed1, int defaults) {
        this.textInputValue = textInputValue;
        this.onTextInputValueChange = onTextInputValueChange;
        this.modifier = modifier;
        this.label = label;
        this.showLabel = showLabel;
        this.supportingText = supportingText;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.validationState = validationState;
        this.textInputBoxType = textInputBoxType;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onFocusChanged = onFocusChanged;
        this.colorProducer = colorProducer;
        this.cursorColor = cursorColor;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldValue textInputValue = this.textInputValue;
        Intrinsics.checkNotNullParameter(textInputValue, "$textInputValue");
        Function1 onTextInputValueChange = this.onTextInputValueChange;
        // The text value is checked first, so when both are null the exception names
        // $textInputValue.
        Intrinsics.checkNotNullParameter(onTextInputValueChange, "$onTextInputValueChange");
        // Bit 0 is set only in the first flag word, so 12 becomes 13. changed1 is passed to updateChangedFlags
        // unmodified, and defaults is passed through directly.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // All twenty arguments are positional, with the composer in seventeenth place. The four
        // colors share the long type, so mixing up their order would compile but pass colors into
        // the wrong parameters.
        TextInputKt.TextFieldContainer(textInputValue, onTextInputValueChange, this.modifier, this.label, this.showLabel, this.supportingText, this.textColor, this.borderColor, this.backgroundColor, this.validationState, this.textInputBoxType, this.enabled, this.readOnly, this.onFocusChanged, this.colorProducer, this.cursorColor, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
