package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Redraws the options item list with the captured list, selection and dismiss callbacks; flags is
 * passed with its low bit set, e.g. 2 becomes 3.
 */
public final class OptionsDialogInvoker implements ji.p_2 {

	public final List options;

	public final ji.l_2 onSelected;

	public final kotlin.jvm.functions.Function0 onDismiss;

	public final int flags;

	public OptionsDialogInvoker(List list, ji.l_2 function1, kotlin.jvm.functions.Function0 function0, int i) {
		this.options = list;
		this.onSelected = function1;
		this.onDismiss = function0;
		this.flags = i;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object i) {
		R.k_2 composer2 = (R.k_2) composer;
		((Number) i).intValue();

		ki.l_2.h(options, "$options");
		ki.l_2.h(onSelected, "$onSelected");
		ki.l_2.h(onDismiss, "$onDismiss");
		NutritionScreenKt.ItemList(options, onSelected, onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
