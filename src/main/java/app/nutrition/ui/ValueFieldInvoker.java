package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Redraws the amount field with its captured enabled, read-only, value, callback and modifier.
 * flags gets its low bit set, e.g. 4 becomes 5, while changed passes through.
 */
public final class ValueFieldInvoker implements ji.p_2 {

	public final boolean enabled;

	public final boolean readOnly;

	public final androidx.compose.ui.text.input.TextFieldValue value;

	public final ji.l_2 onValueChanged;

	public final androidx.compose.ui.d_2 modifier;

	public final int flags;

	public final int changed;

	public ValueFieldInvoker(boolean z, boolean z2, androidx.compose.ui.text.input.TextFieldValue textFieldValue, ji.l_2 function1,
			androidx.compose.ui.d_2 modifier, int i, int i2) {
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
		R.k_2 composer2 = (R.k_2) composer;
		((Number) i).intValue();

		ki.l_2.h(value, "$value");
		ki.l_2.h(onValueChanged, "$onValueChanged");
		NutritionScreenKt.AmountField(enabled, readOnly, value, onValueChanged, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1),
				changed);
		return kotlin.Unit.INSTANCE;
	}
}
