/*
 * Re-invokes one of two composables with the arguments it captured, chosen by kind. Kind 0 draws
 * the meal dialogs, and any other kind draws the date picker field. Each branch casts state and
 * handler to its own types, so whoever builds this object must pair each kind with matching
 * objects.
 */
package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.form.SignUpDialogsKt;
import app.lambdas.DatePickerState;

public final class ComposableScreenInvoker implements kotlin.jvm.functions.Function2 {

	public final Object state;

	/**
	 * Declared as Wh.c_2 but cast to Function1 for kind 0 and to Function0 otherwise; an object of
	 * the wrong type throws ClassCastException in invoke.
	 */
	public final Wh.c_2 handler;

	/**
	 * Not passed on as given: it goes through updateChangedFlags with its lowest bit set.
	 */
	public final int flags;

	public final int kind;

	public ComposableScreenInvoker(java.lang.Object obj, Wh.c_2 obj2, int i, int i2) {
		this.kind = i2;
		this.state = obj;
		this.handler = obj2;
		this.flags = i;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object i) {
		switch (kind) {
			case 0:
				UpdatePrivaVexMealUiState uiState = (UpdatePrivaVexMealUiState) state;
				kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) handler;
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
				((Number) i).intValue();

				// The int argument is unboxed above only to check its type, then ignored; both
				// captured values must be non-null.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
				PrivaVexMealScreenKt.showMealDialogs(uiState, onIntent, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return kotlin.Unit.INSTANCE;
			default:
				DatePickerState datePickerState = (DatePickerState) state;
				kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) handler;
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
				((Number) i).intValue();

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datePickerState, "$state");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$onClick");
				SignUpDialogsKt.DatePickerField(datePickerState, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return kotlin.Unit.INSTANCE;
		}
	}
}
