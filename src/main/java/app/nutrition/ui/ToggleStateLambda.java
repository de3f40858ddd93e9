package app.nutrition.ui;

import R.s0_2;

/**
 * Zero-argument callback that writes one Boolean. Kind 0 closes the measurements list, kind 1
 * expands the scheduling slots, and any other kind closes the language dialog.
 */
public final class ToggleStateLambda implements ji.a_2 {

	public final int kind;

	public final s0_2 dialogState;

	public ToggleStateLambda(s0_2 mutableState, int i) {
		this.kind = i;
		this.dialogState = mutableState;
	}

	@Override
	public final java.lang.Object c() {
		switch (kind) {
			case 0:
				s0_2 mutableState = dialogState;

				ki.l_2.h(mutableState, "$openAvailableMeasurements$delegate");
				mutableState.setValue(Boolean.FALSE);
				return Wh.n_2.a;
			case 1:
				s0_2 mutableState2 = dialogState;

				ki.l_2.h(mutableState2, "$schedulingSlotsExpanded$delegate");
				mutableState2.setValue(Boolean.TRUE);
				return Wh.n_2.a;
			default:
				s0_2 mutableState3 = dialogState;

				ki.l_2.h(mutableState3, "$showSearchLanguageDialog$delegate");
				mutableState3.setValue(Boolean.FALSE);
				return Wh.n_2.a;
		}
	}
}
