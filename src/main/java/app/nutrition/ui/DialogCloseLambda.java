package app.nutrition.ui;

import R.s0_2;
import app.consent.ui2.PreferenceDialog;
import app.sydafen.ui.ProfessionalFilter;

/**
 * Zero-argument callback that writes one fixed value into the captured state. Kind 0 clears it, 1
 * and 2 open a preference dialog, 3 opens the language filter, and any other kind sets false.
 */
public final class DialogCloseLambda implements ji.a_2 {

	public final int kind;

	public final s0_2 dialogState;

	public DialogCloseLambda(s0_2 mutableState, int i) {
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
				mutableState2.setValue(PreferenceDialog.VOLUME_UNIT);
				return Wh.n_2.a;
			case 2:
				s0_2 mutableState3 = dialogState;

				ki.l_2.h(mutableState3, "$openPreferenceDialog$delegate");
				mutableState3.setValue(PreferenceDialog.MEAL_NOTIFICATIONS_SHIFT_TIME);
				return Wh.n_2.a;
			case 3:
				s0_2 mutableState4 = dialogState;

				ki.l_2.h(mutableState4, "$currentFilterDialog$delegate");
				mutableState4.setValue(ProfessionalFilter.LANGUAGES);
				return Wh.n_2.a;
			default:
				s0_2 mutableState5 = dialogState;

				ki.l_2.h(mutableState5, "$showSearchStateDialog$delegate");
				mutableState5.setValue(Boolean.FALSE);
				return Wh.n_2.a;
		}
	}
}
