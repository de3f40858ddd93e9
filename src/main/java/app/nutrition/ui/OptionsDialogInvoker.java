/*
 * Re-invokes the nutrition screen's ItemList with the captured options, selection callback and
 * dismiss callback, plus the composer it is given and the stored flags with the lowest bit set.
 * The int argument is unboxed and ignored.
 */
package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class OptionsDialogInvoker implements kotlin.jvm.functions.Function2 {

	public final List options;

	public final kotlin.jvm.functions.Function1 onSelected;

	public final kotlin.jvm.functions.Function0 onDismiss;

	public final int flags;

	public OptionsDialogInvoker(List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int i) {
		this.options = list;
		this.onSelected = function1;
		this.onDismiss = function0;
		this.flags = i;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object i) {
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
		((Number) i).intValue();

		// All three captured values must be non-null, and each check names the parameter that
		// failed.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "$options");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
		NutritionScreenKt.ItemList(options, onSelected, onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
