package app.nutrition.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.form.SignUpDialogsKt;
import app.lambdas.DatePickerState;

/**
 * Recomposition callback that redraws one composable with its captured arguments. Kind 0 shows the
 * meal dialogs, and any other kind the date picker field.
 */
public final class ComposableScreenInvoker implements ji.p_2 {

	public final Object state;

	public final Wh.c_2 handler;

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
				ji.l_2 onIntent = (ji.l_2) handler;
				R.k_2 composer2 = (R.k_2) composer;
				((Number) i).intValue();

				ki.l_2.h(uiState, "$uiState");
				ki.l_2.h(onIntent, "$onIntent");
				// flags is passed with its low bit forced on, e.g. 6 becomes 7.
				PrivaVexMealScreenKt.showMealDialogs(uiState, onIntent, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return kotlin.Unit.INSTANCE;
			default:
				DatePickerState datePickerState = (DatePickerState) state;
				kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) handler;
				R.k_2 composer3 = (R.k_2) composer;
				((Number) i).intValue();

				ki.l_2.h(datePickerState, "$state");
				ki.l_2.h(function0, "$onClick");
				SignUpDialogsKt.DatePickerField(datePickerState, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return kotlin.Unit.INSTANCE;
		}
	}
}
