/*
 * Re-invokes the nutrition screen's AmountField with the captured enabled and read-only flags,
 * text value, change callback and modifier, plus the composer it is given. flags goes through
 * updateChangedFlags with its lowest bit set, while changed is passed as is; the int argument is
 * unboxed and ignored.
 */
package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueFieldInvoker implements kotlin.jvm.functions.Function2 {

	public final boolean enabled;

	public final boolean readOnly;

	public final androidx.compose.ui.text.input.TextFieldValue value;

	public final kotlin.jvm.functions.Function1 onValueChanged;

	public final androidx.compose.ui.Modifier modifier;

	public final int flags;

	public final int changed;

	public ValueFieldInvoker(boolean z, boolean z2, androidx.compose.ui.text.input.TextFieldValue textFieldValue, kotlin.jvm.functions.Function1 function1,
			androidx.compose.ui.Modifier modifier, int i, int i2) {
		this.enabled = z;
		this.readOnly = z2;
		this.value = textFieldValue;
		this.onValueChanged = function1;
		this.modifier = modifier;
		this.flags = i;
		this.changed = i2;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object i) {
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
		((Number) i).intValue();

		// Only value and onValueChanged are checked for null; the modifier reaches AmountField
		// exactly as stored.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChanged, "$onValueChanged");
		NutritionScreenKt.AmountField(enabled, readOnly, value, onValueChanged, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1),
				changed);
		return kotlin.Unit.INSTANCE;
	}
}
