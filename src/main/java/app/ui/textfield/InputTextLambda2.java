/*
 * Stores every argument of TextInputKt.BasicTextFieldWrapper and, when invoked with a Composer,
 * calls that composable with the stored values. Three references are null-checked first: the
 * TextFieldValue, its change callback and the TextFieldConfig box type. A missing one throws
 * before the composable runs. placeholder, onFocusChanged and colorProducer may be null and are
 * passed on as stored. The four color arguments are raw long values and reach the call unchanged.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import textfield.TextFieldConfig;

public final class InputTextLambda2 implements Function2 {

    public final TextFieldValue inputTextValue;
    public final Function1 onInputTextValueChanged;
    public final String placeholder;
    public final long textColor;
    /**
     * The four long colors are kept as text, placeholder, background and border, matching the
     * positions BasicTextFieldWrapper takes. Being the same type, a swap among them would compile
     * without error.
     */
    public final long placeholderColor;
    public final long backgroundColor;
    public final long borderColor;
    public final TextFieldConfig textInputBoxType;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function1 onFocusChanged;
    public final androidx.compose.foundation.interaction.MutableInteractionSource colorProducer;
    /**
     * Both changed words and defaults go back to the target as its last three ints, after the
     * composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public InputTextLambda2(TextFieldValue inputTextValue, Function1 onInputTextValueChanged, String placeholder, long textColor, long placeholderColor, long backgroundColor, long borderColor, TextFieldConfig textInputBoxType, boolean enabled, boolean readOnly, Function1 onFocusChanged, androidx.compose.foundation.interaction.MutableInteractionSource colorProducer, int changed, int changed1, int defaults) {
        this.inputTextValue = inputTextValue;
        this.onInputTextValueChanged = onInputTextValueChanged;
        this.placeholder = placeholder;
        this.textColor = textColor;
        this.placeholderColor = placeholderColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textInputBoxType = textInputBoxType;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onFocusChanged = onFocusChanged;
        this.colorProducer = colorProducer;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldValue inputTextValue = this.inputTextValue;
        Intrinsics.checkNotNullParameter(inputTextValue, "$inputTextValue");
        Function1 onInputTextValueChanged = this.onInputTextValueChanged;
        Intrinsics.checkNotNullParameter(onInputTextValueChanged, "$onInputTextValueChanged");
        TextFieldConfig textInputBoxType = this.textInputBoxType;
        // The checks run in field order and stop at the first null, so a null TextFieldValue is
        // reported even when the callback is also null.
        Intrinsics.checkNotNullParameter(textInputBoxType, "$textInputBoxType");
        // Bit 0 is set only in changed, so 14 becomes 15. changed1 goes through updateChangedFlags unchanged,
        // and defaults is passed through directly.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The composer is placed after colorProducer. Moving it, or the flag words, breaks the
        // positional match with BasicTextFieldWrapper's parameters.
        TextInputKt.BasicTextFieldWrapper(inputTextValue, onInputTextValueChanged, this.placeholder, this.textColor, this.placeholderColor, this.backgroundColor, this.borderColor, textInputBoxType, this.enabled, this.readOnly, this.onFocusChanged, this.colorProducer, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
