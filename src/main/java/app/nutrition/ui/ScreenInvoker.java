/*
 * Re-invokes one of two composables with captured arguments. Kind 0, set by the first constructor,
 * calls NutritionScreen with a ui state, an intent callback, a modifier and a Function0. Kind 1,
 * set by the second constructor, calls StatusChips with a description, a professional first name
 * and the callback. firstArg and secondArg hold different types per kind, so each branch casts
 * them back to what its constructor stored.
 */
package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.galrotra.AddOrEditPrivaVexBelteDorUiState;
import app.ui.content.ItemsScreenKt;

public final class ScreenInvoker implements kotlin.jvm.functions.Function2 {

	public final Object firstArg;

	public final Object secondArg;

	public final kotlin.jvm.functions.Function1 onIntent;

	public final androidx.compose.ui.Modifier modifier;

	public final int flags;

	/**
	 * Passed to the composable unchanged, whereas flags goes through updateChangedFlags with its
	 * lowest bit set.
	 */
	public final int changed;

	public final int kind;

	public ScreenInvoker(AddOrEditPrivaVexBelteDorUiState addOrEditPrivaVexBelteDorUiState, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, int i, int i2) {
		this.kind = 0;
		this.firstArg = addOrEditPrivaVexBelteDorUiState;
		this.onIntent = function1;
		this.modifier = modifier;
		this.secondArg = function0;
		this.flags = i;
		this.changed = i2;
	}

	/**
	 * The parameter order differs from the first constructor: the two ints come first and the
	 * callback comes last.
	 */
	public ScreenInvoker(int i, int i2, androidx.compose.ui.Modifier modifier, String str, String str2, kotlin.jvm.functions.Function1 function1) {
		this.kind = 1;
		this.flags = i;
		this.changed = i2;
		this.modifier = modifier;
		this.firstArg = str;
		this.secondArg = str2;
		this.onIntent = function1;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object i) {
		switch (kind) {
			case 0:
				AddOrEditPrivaVexBelteDorUiState addOrEditPrivaVexBelteDorUiState = (AddOrEditPrivaVexBelteDorUiState) firstArg;
				kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) secondArg;
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
				((Number) i).intValue();

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addOrEditPrivaVexBelteDorUiState, "$uiState");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
				// modifier and function0 are not null-checked and reach NutritionScreen exactly as
				// stored.
				NutritionScreenKt.NutritionScreen(addOrEditPrivaVexBelteDorUiState, onIntent, modifier, function0, composer2,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
				return kotlin.Unit.INSTANCE;
			default:
				String s = (String) firstArg;
				String s2 = (String) secondArg;
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
				((Number) i).intValue();

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "$description");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s2, "$professionalFirstName");
				// StatusChips takes its arguments in a different order from NutritionScreen: both
				// ints first, then the composer, the modifier, the two strings and the callback.
				ItemsScreenKt.StatusChips(RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed, composer3, modifier, s, s2, onIntent);
				return kotlin.Unit.INSTANCE;
		}
	}
}
