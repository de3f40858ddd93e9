/*
 * Captures the arguments of TextFieldsKt.textFieldRow and replays that call when invoked as a
 * Function2 with a Composer. The text, size, label, the enabled, single-line and read-only flags,
 * the hide callback and the inner basicTextField content are passed through in constructor order.
 * A single changed mask is adjusted before the call.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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
		// inputText, onHideInputClick and basicTextField must be non-null and are checked in that
		// order, so the first null one is named in the exception; label is not checked.
		Intrinsics.checkNotNullParameter(inputText, "$inputText");
		Function1 onHideInputClick = this.onHideInputClick;
		Intrinsics.checkNotNullParameter(onHideInputClick, "$onHideInputClick");
		Function2 basicTextField = this.basicTextField;
		Intrinsics.checkNotNullParameter(basicTextField, "$basicTextField");
		// Bit 0 is set on changed before updateChangedFlags, so a stored 6 goes in as 7.
		int flags = RecomposeScopeImplKt.updateChangedFlags((int) this.changed | 0x1);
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
		// Always returns Unit.INSTANCE.
		return Unit.INSTANCE;
	}
}
