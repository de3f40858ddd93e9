package app.nutrition.ui;

import R.s0_2;
import app.consent.ui2.PreferenceDialog;

/**
 * Zero-argument callback. Kind 0 clears the current dialog, 1 and 2 open the
 * notification-permission and water-range preference dialogs, and any other kind hides the brand
 * discovery source dialog.
 */
public final class DialogDismissLambda implements ji.a_2 {

	public final int kind;

	public final s0_2 dialogState;

	public DialogDismissLambda(s0_2 mutableState, int i) {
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
				mutableState2.setValue(PreferenceDialog.SCHEDULE_NOTIFICATIONS_PERMISSION);
				return Wh.n_2.a;
			case 2:
				s0_2 mutableState3 = dialogState;

				ki.l_2.h(mutableState3, "$openPreferenceDialog$delegate");
				mutableState3.setValue(PreferenceDialog.WATER_INTAKE_NOTIFICATIONS_RANGE);
				return Wh.n_2.a;
			default:
				s0_2 mutableState4 = dialogState;

				ki.l_2.h(mutableState4, "$showSelectBrandDiscoverySourceDialog$delegate");
				mutableState4.setValue(Boolean.FALSE);
				return Wh.n_2.a;
		}
	}
}
