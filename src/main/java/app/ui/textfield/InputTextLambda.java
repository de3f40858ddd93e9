package app.ui.textfield;

import runtime.ComposeUtils;
import runtime.Composer;
import lambdas.Function1;
import lambdas.Function2;
import intrinsics.Intrinsics;
import base.Unit2;

/**
 * Deferred call to TextFieldsKt.textFieldRow that holds its arguments for a repeated call.
 */
public final class InputTextLambda implements Function2 {
	public final String inputText;
	public final long textSize;
	public final String label;
	public final boolean enabled;
	public final boolean singleLine;
	public final Function1 onHideInputClick;
	public final boolean readOnly;
	public final Function2 basicTextField;
	public final int changed;
	
	public InputTextLambda(String inputText, long textSize, String label, boolean enabled, boolean singleLine,
			Function1 onHideInputClick, boolean readOnly, Function2 basicTextField, int changed) {
		this.inputText = inputText;
		this.textSize = textSize;
		this.label = label;
		this.enabled = enabled;
		this.singleLine = singleLine;
		this.onHideInputClick = onHideInputClick;
		this.readOnly = readOnly;
		this.basicTextField = basicTextField;
		this.changed = changed;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		String inputText = this.inputText;
		// The captured text and both callbacks must be non-null; the label may be null.
		Intrinsics.checkNotNullParameter(inputText, "$inputText");
		Function1 onHideInputClick = this.onHideInputClick;
		Intrinsics.checkNotNullParameter(onHideInputClick, "$onHideInputClick");
		Function2 basicTextField = this.basicTextField;
		Intrinsics.checkNotNullParameter(basicTextField, "$basicTextField");
		// Bit 0 is or-ed into changed before updateChangedFlags.
		int flags = ComposeUtils.updateChangedFlags((int) this.changed | 0x1);
				TextFieldsKt.textFieldRow(
					inputText,
					textSize,
					label,
					enabled,
					singleLine,
					onHideInputClick,
					readOnly,
					basicTextField,
					composer,
					flags
				);
		// Always returns Unit2.INSTANCE.
		return Unit2.INSTANCE;
	}
}
