/*
 * Stores every argument of TextFieldsKt.basicTextFieldWithDecoration and replays the call when
 * invoked as a Function2 with a Composer. The value, change callback, size bounds, box type,
 * enabled flag, trailing icon and text style are passed in constructor order, and the two int
 * fields become the call's last two arguments. The placeholder, trailingIcon and textStyle fields
 * are not checked and can reach the callee as null.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import textfield.TextFieldConfig;
import kotlin.Unit;
import style.ColorProducer;

public final class InputTextBoxLambda implements Function2 {
	public final TextFieldValue inputTextValue;
	public final Function1 onInputTextValueChanged;
	public final String placeholder;
	public final long minWidth;
	public final long maxWidth;
	public final long minHeight;
	public final TextFieldConfig boxType;
	public final boolean enabled;
	public final Function1 trailingIcon;
	public final ColorProducer textStyle;
	public final int changed;
	/**
	 * Second flag word; it is passed to basicTextFieldWithDecoration as stored, without
	 * updateChangedFlags.
	 */
	public final int flags;
	
	public InputTextBoxLambda(TextFieldValue inputTextValue, Function1 onInputTextValueChanged, String placeholder,
			long minWidth, long maxWidth, long minHeight, TextFieldConfig boxType, boolean enabled,
			Function1 trailingIcon, ColorProducer textStyle, int changed, int flags) {
		this.inputTextValue = inputTextValue;
		this.onInputTextValueChanged = onInputTextValueChanged;
		this.placeholder = placeholder;
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
		this.minHeight = minHeight;
		this.boxType = boxType;
		this.enabled = enabled;
		this.trailingIcon = trailingIcon;
		this.textStyle = textStyle;
		this.changed = changed;
		this.flags = flags;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		TextFieldValue inputTextValue = this.inputTextValue;
		// inputTextValue, onInputTextValueChanged and boxType are the only captured values
		// checked; a null in any of them throws from Intrinsics before the call.
		Intrinsics.checkNotNullParameter(inputTextValue, "$inputTextValue");
		Function1 onInputTextValueChanged = this.onInputTextValueChanged;
		Intrinsics.checkNotNullParameter(onInputTextValueChanged, "$onInputTextValueChanged");
		TextFieldConfig boxType = this.boxType;
		Intrinsics.checkNotNullParameter(boxType, "$textInputBoxType");
		// Only changed is adjusted: bit 0 is set, then updateChangedFlags is applied. This local
		// flags shadows the field, so the last argument must be written as this.flags.
		int flags = RecomposeScopeImplKt.updateChangedFlags((int) this.changed | 0x1);
				TextFieldsKt.basicTextFieldWithDecoration(
					inputTextValue,
					onInputTextValueChanged,
					placeholder,
					minWidth,
					maxWidth,
					minHeight,
					boxType,
					enabled,
					trailingIcon,
					textStyle,
					composer,
					flags,
					this.flags
				);
		// Always returns Unit.INSTANCE.
		return Unit.INSTANCE;
	}
}
