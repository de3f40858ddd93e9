/*
 * Captures the arguments of TextFieldsKtKt.textFieldContent and replays that call when invoked as
 * a Function2 with a Composer. The text value and the change callback are checked for null. The
 * modifier, label, supporting text, size bounds, validation state, config, trailing icon and
 * interaction source pass through as stored. The three int fields become the last three arguments,
 * and the first two of these go through updateChangedFlags.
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
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class TextFieldLabelLambda implements Function2 {
	public final TextFieldValue textInputValue;
	public final Function1 onTextInputValueChange;
	public final Modifier modifier;
	public final String label;
	public final boolean enabled;
	public final String supportingText;
	public final long minWidth;
	public final long maxWidth;
	public final long minHeight;
	public final ValidationState colors;
	public final TextFieldConfig shape;
	public final boolean singleLine;
	public final Function1 trailingIcon;
	/**
	 * Holds a MutableInteractionSource, passed in the position right after trailingIcon.
	 */
	public final MutableInteractionSource textStyle;
	/**
	 * The constructor order is flags, changed, defaults. flags is the word that gets bit 0 set in
	 * invoke, while changed is only converted.
	 */
	public final int flags;
	public final int changed;
	public final int defaults;
	
	public TextFieldLabelLambda(TextFieldValue textInputValue, Function1 onTextInputValueChange, Modifier modifier,
			String label, boolean enabled, String supportingText, long minWidth, long maxWidth, long minHeight,
			ValidationState colors, TextFieldConfig shape, boolean singleLine, Function1 trailingIcon,
			MutableInteractionSource textStyle, int flags, int changed, int defaults) {
		this.textInputValue = textInputValue;
		this.onTextInputValueChange = onTextInputValueChange;
		this.modifier = modifier;
		this.label = label;
		this.enabled = enabled;
		this.supportingText = supportingText;
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
		this.minHeight = minHeight;
		this.colors = colors;
		this.shape = shape;
		this.singleLine = singleLine;
		this.trailingIcon = trailingIcon;
		this.textStyle = textStyle;
		this.flags = flags;
		this.changed = changed;
		this.defaults = defaults;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		TextFieldValue textInputValue = this.textInputValue;
		Intrinsics.checkNotNullParameter(textInputValue, "$textInputValue");
		Function1 onTextInputValueChange = this.onTextInputValueChange;
		Intrinsics.checkNotNullParameter(onTextInputValueChange, "$onTextInputValueChange");
		// For example, flags 8, changed 3 and defaults 0 reach textFieldContent as
		// updateChangedFlags(9), updateChangedFlags(3) and 0.
		int flags1 = RecomposeScopeImplKt.updateChangedFlags((int) this.flags | 0x1);
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed);
				// This call goes to TextFieldsKtKt, and the composer comes before the three int
				// words.
				TextFieldsKtKt.textFieldContent(
					textInputValue,
					onTextInputValueChange,
					modifier,
					label,
					enabled,
					supportingText,
					minWidth,
					maxWidth,
					minHeight,
					colors,
					shape,
					singleLine,
					trailingIcon,
					textStyle,
					composer,
					flags1,
					changed1,
					defaults
				);
		// Always returns Unit.INSTANCE.
		return Unit.INSTANCE;
	}
}
