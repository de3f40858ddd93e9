/*
 * Replays TextFieldsKt.labelText with the captured validation text and text size whenever it is
 * invoked as a Function2 with a Composer.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ValidationTextLambda implements Function2 {
	public final String validationText;
	public final long textSize;
	public final int changed;
	
	public ValidationTextLambda(String validationText, long textSize, int changed) {
		this.validationText = validationText;
		this.textSize = textSize;
		this.changed = changed;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Composer composer = (Composer) p1;
		int num = (int) p2;
		String validationText = this.validationText;
		// Only validationText is checked. The changed mask gets bit 0 set before
		// updateChangedFlags, so 0 becomes updateChangedFlags(1).
		Intrinsics.checkNotNullParameter(validationText, "$validationText");
		int flags = RecomposeScopeImplKt.updateChangedFlags((int) this.changed | 0x1);
				TextFieldsKt.labelText(
					validationText,
					textSize,
					composer,
					flags
				);
		return Unit.INSTANCE;
	}
}
