/*
 * Captures the arguments of TextFieldsKt.textFieldWithLabel and repeats that call whenever it is
 * invoked as a Function2 with a Composer. The value and the change callback are required. The
 * modifier, label, supportingText, validation state, config, trailing icon, text style and colors
 * are passed through unchecked. Three int words follow the composer: changed with bit 0 set, then
 * flags, both converted by updateChangedFlags, and then defaults as stored.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import textfield.TextFieldConfig;
import textfield.ValidationState;
import kotlin.Unit;
import style.ColorProducer;

public final class TextFieldContentLambda implements Function2 {
	public final TextFieldValue textInputValue;
	public final Function1 onTextInputValueChange;
	public final Modifier modifier;
	public final String label;
	public final boolean enabled;
	public final String supportingText;
	public final ValidationState colors;
	/**
	 * Holds the TextFieldConfig argument. Likewise, colors holds the ValidationState and options
	 * holds the OutlinedTextInputColors, each in the callee's parameter position.
	 */
	public final TextFieldConfig shape;
	public final boolean singleLine;
	public final Function1 trailingIcon;
	public final boolean readOnly;
	public final ColorProducer textStyle;
	public final OutlinedTextInputColors options;
	public final int changed;
	public final int flags;
	/**
	 * Third int word, passed to textFieldWithLabel unchanged and without updateChangedFlags.
	 */
	public final int defaults;
	
	public TextFieldContentLambda(TextFieldValue textInputValue, Function1 onTextInputValueChange, Modifier modifier,
			String label, boolean enabled, String supportingText, ValidationState colors, TextFieldConfig shape,
			boolean singleLine, Function1 trailingIcon, boolean readOnly, ColorProducer textStyle,
			OutlinedTextInputColors options, int changed, int flags, int defaults) {
		this.textInputValue = textInputValue;
		this.onTextInputValueChange = onTextInputValueChange;
		this.modifier = modifier;
		this.label = label;
		this.enabled = enabled;
		this.supportingText = supportingText;
		this.colors = colors;
		this.shape = shape;
		this.singleLine = singleLine;
		this.trailingIcon = trailingIcon;
		this.readOnly = readOnly;
		this.textStyle = textStyle;
		this.options = options;
		this.changed = changed;
		this.flags = flags;
		this.defaults = defaults;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		TextFieldValue textInputValue = this.textInputValue;
		// Only textInputValue and onTextInputValueChange are checked; a null in either throws from
		// Intrinsics before the call.
		Intrinsics.checkNotNullParameter(textInputValue, "$textInputValue");
		Function1 onTextInputValueChange = this.onTextInputValueChange;
		Intrinsics.checkNotNullParameter(onTextInputValueChange, "$onTextInputValueChange");
		int flags1 = RecomposeScopeImplKt.updateChangedFlags((int) this.changed | 0x1);
		// changed1 comes from flags and flags1 from changed. For example, changed 2 and flags 0
		// give updateChangedFlags(3) and updateChangedFlags(0).
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
				TextFieldsKt.textFieldWithLabel(
					textInputValue,
					onTextInputValueChange,
					modifier,
					label,
					enabled,
					supportingText,
					colors,
					shape,
					singleLine,
					trailingIcon,
					readOnly,
					textStyle,
					options,
					composer,
					flags1,
					changed1,
					defaults
				);
		// Always returns Unit.INSTANCE, so the call is used only for its effect.
		return Unit.INSTANCE;
	}
}
