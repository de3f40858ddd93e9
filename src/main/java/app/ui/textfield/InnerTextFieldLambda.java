/*
 * Captures the arguments of TextFieldsKt.themedContainer and issues that call again each time it
 * is invoked as a Function2 with a Composer. The fields are final and assigned once, so every
 * invocation passes the same alignment, width bounds, shape and inner content.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import layout.AlignmentPresets;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class InnerTextFieldLambda implements Function2 {
	public final AlignmentPresets textAlignment;
	public final long minWidth;
	public final long maxWidth;
	public final Shape shapeTextField;
	public final Function2 innerTextField;
	public final int changed;
	
	public InnerTextFieldLambda(AlignmentPresets textAlignment, long minWidth, long maxWidth,
			Shape shapeTextField, Function2 innerTextField, int changed) {
		this.textAlignment = textAlignment;
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
		this.shapeTextField = shapeTextField;
		this.innerTextField = innerTextField;
		this.changed = changed;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		AlignmentPresets textAlignment = this.textAlignment;
		// Alignment, shape and innerTextField must be non-null; each check throws from Intrinsics
		// with the captured name, so a null fails before themedContainer runs.
		Intrinsics.checkNotNullParameter(textAlignment, "$inputTextAlignment");
		Shape shapeTextField = this.shapeTextField;
		Intrinsics.checkNotNullParameter(shapeTextField, "$shapeTextField");
		Function2 innerTextField = this.innerTextField;
		Intrinsics.checkNotNullParameter(innerTextField, "$innerTextField");
		// The stored changed mask gets bit 0 set and goes through updateChangedFlags; it is the
		// only int flags argument that themedContainer receives.
		int flags = RecomposeScopeImplKt.updateChangedFlags((int) this.changed | 0x1);
				TextFieldsKt.themedContainer(
					textAlignment,
					minWidth,
					maxWidth,
					shapeTextField,
					innerTextField,
					composer,
					flags
				);
		// Always returns Unit.INSTANCE.
		return Unit.INSTANCE;
	}
}
