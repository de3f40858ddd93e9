/*
 * Holds all fourteen arguments needed for TextFieldsKt.decoratedTextField and issues that call
 * each time it is invoked as a Function2 with a Composer. The first twelve fields map one to one
 * onto the call's leading arguments. The two int masks each pass through updateChangedFlags, but
 * only changed gets bit 0 set first. Because every field is final, the composer is the only input
 * that changes between invocations.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.graphics.Shape;
import layout.AlignmentPresets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShapedTextFieldLambda implements Function2 {
	public final AlignmentPresets textAlignment;
	public final long minWidth;
	public final long maxWidth;
	public final Shape borderShape;
	public final TextFieldValue inputTextValue;
	public final String label;
	public final long textSize;
	public final boolean enabled;
	public final boolean singleLine;
	public final Function1 onHideInputClick;
	public final boolean readOnly;
	public final Function2 basicTextField;
	public final int changed;
	/**
	 * Second flag word; unlike changed, it goes through updateChangedFlags without bit 0 being
	 * set.
	 */
	public final int flags;
	
	public ShapedTextFieldLambda(AlignmentPresets textAlignment, long minWidth, long maxWidth, Shape borderShape,
			TextFieldValue inputTextValue, String label, long textSize, boolean enabled, boolean singleLine,
			Function1 onHideInputClick, boolean readOnly, Function2 basicTextField, int changed, int flags) {
		this.textAlignment = textAlignment;
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
		this.borderShape = borderShape;
		this.inputTextValue = inputTextValue;
		this.label = label;
		this.textSize = textSize;
		this.enabled = enabled;
		this.singleLine = singleLine;
		this.onHideInputClick = onHideInputClick;
		this.readOnly = readOnly;
		this.basicTextField = basicTextField;
		this.changed = changed;
		this.flags = flags;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		AlignmentPresets textAlignment = this.textAlignment;
		// Five captured references are checked in order: the alignment, the border shape, the text
		// value, the hide callback and basicTextField. A null in any of them throws before the
		// call, while label is left unchecked.
		Intrinsics.checkNotNullParameter(textAlignment, "$inputTextValueAlignment");
		Shape borderShape = this.borderShape;
		Intrinsics.checkNotNullParameter(borderShape, "$borderShape");
		TextFieldValue inputTextValue = this.inputTextValue;
		Intrinsics.checkNotNullParameter(inputTextValue, "$inputTextValue");
		Function1 onHideInputClick = this.onHideInputClick;
		Intrinsics.checkNotNullParameter(onHideInputClick, "$onHideInputClick");
		Function2 basicTextField = this.basicTextField;
		Intrinsics.checkNotNullParameter(basicTextField, "$basicTextField");
		// For example, changed 4 and flags 4 give updateChangedFlags(5) and updateChangedFlags(4),
		// so before conversion the two masks differ only in bit 0.
		int flags = RecomposeScopeImplKt.updateChangedFlags((int) this.changed | 0x1);
		int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
				TextFieldsKt.decoratedTextField(
					textAlignment,
					minWidth,
					maxWidth,
					borderShape,
					inputTextValue,
					label,
					textSize,
					enabled,
					singleLine,
					onHideInputClick,
					readOnly,
					basicTextField,
					composer,
					flags,
					flags1
				);
		// Always returns Unit.INSTANCE.
		return Unit.INSTANCE;
	}
}
