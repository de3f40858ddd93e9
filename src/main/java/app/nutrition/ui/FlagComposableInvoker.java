/*
 * Re-renders the status label for a captured boolean, passing on the composer and the stored flags
 * with the lowest bit set; the int argument is unboxed and ignored.
 */
package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagComposableInvoker implements kotlin.jvm.functions.Function2 {

	public final boolean flag;

	public final int flags;

	public FlagComposableInvoker(boolean z, int i) {
		this.flag = z;
		this.flags = i;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object i) {
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
		((Number) i).intValue();
		// No null checks are needed, because flag is a primitive boolean.
		NutritionScreenKt.StatusLabel(flag, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		return kotlin.Unit.INSTANCE;
	}
}
