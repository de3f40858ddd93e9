package app.nutrition.ui;

import R.s0_2;
import app.consent.ui2.PreferenceDialog;
import app.sydafen.ui.ProfessionalFilter;

/**
 * Zero-argument callback with its own set of targets. Kinds 0 and 2 clear the state, 1 opens the
 * distance-unit dialog, 3 opens the countries filter, and any other kind resets the search input.
 */
public final class DialogResetLambda implements ji.a_2 {

	public final int kind;

	public final s0_2 dialogState;

	public DialogResetLambda(s0_2 mutableState, int i) {
		this.kind = i;
		this.dialogState = mutableState;
	}

	@Override
	public final java.lang.Object c() {
		switch (kind) {
			case 0:
				s0_2 mutableState = dialogState;
				ki.l_2.h(mutableState, "$currentDialog$delegate");
				mutableState.setValue(null);
				return Wh.n_2.a;
			case 1:
				s0_2 mutableState2 = dialogState;
				ki.l_2.h(mutableState2, "$openPreferenceDialog$delegate");
				mutableState2.setValue(PreferenceDialog.DISTANCE_UNIT);
				return Wh.n_2.a;
			case 2:
				s0_2 mutableState3 = dialogState;
				ki.l_2.h(mutableState3, "$currentFilterDialog$delegate");
				mutableState3.setValue(null);
				return Wh.n_2.a;
			case 3:
				s0_2 mutableState4 = dialogState;

				ki.l_2.h(mutableState4, "$currentFilterDialog$delegate");
				mutableState4.setValue(ProfessionalFilter.COUNTRIES);
				return Wh.n_2.a;
			default:
				s0_2 mutableState5 = dialogState;

				ki.l_2.h(mutableState5, "$searchInputValue$delegate");
				// A new text field value replaces the search input rather than editing it.
				mutableState5.setValue(new Q0.L_2(null, 0L, 7));
				return Wh.n_2.a;
		}
	}
}
