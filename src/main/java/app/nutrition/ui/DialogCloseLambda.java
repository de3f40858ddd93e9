/*
 * When run, sets one captured MutableState to a fixed value chosen by kind. Kind 0 clears it to
 * null, kinds 1 and 2 write a PreferenceDialog value, kind 3 writes the LANGUAGES filter, and any
 * other kind writes false. The write is the whole effect, and the method returns Unit.
 */
package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.consent.ui2.PreferenceDialog;
import app.sydafen.ui.ProfessionalFilter;

public final class DialogCloseLambda implements kotlin.jvm.functions.Function0 {

	public final int kind;

	/**
	 * Every kind uses this same state, so its type must fit the value the chosen kind writes:
	 * nullable for 0, PreferenceDialog for 1 and 2, ProfessionalFilter for 3, Boolean otherwise.
	 */
	public final MutableState dialogState;

	public DialogCloseLambda(MutableState mutableState, int i) {
		this.kind = i;
		this.dialogState = mutableState;
	}

	@Override
	public final java.lang.Object invoke() {
		switch (kind) {
			case 0:
				MutableState mutableState = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$currentDialog$delegate");
				mutableState.setValue(null);
				return kotlin.Unit.INSTANCE;
			case 1:
				MutableState mutableState2 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$openPreferenceDialog$delegate");
				mutableState2.setValue(PreferenceDialog.VOLUME_UNIT);
				return kotlin.Unit.INSTANCE;
			case 2:
				MutableState mutableState3 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState3, "$openPreferenceDialog$delegate");
				mutableState3.setValue(PreferenceDialog.MEAL_NOTIFICATIONS_SHIFT_TIME);
				return kotlin.Unit.INSTANCE;
			case 3:
				MutableState mutableState4 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState4, "$currentFilterDialog$delegate");
				mutableState4.setValue(ProfessionalFilter.LANGUAGES);
				return kotlin.Unit.INSTANCE;
			default:
				MutableState mutableState5 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState5, "$showSearchStateDialog$delegate");
				// Any kind above 3 lands here and writes Boolean.FALSE.
				mutableState5.setValue(Boolean.FALSE);
				return kotlin.Unit.INSTANCE;
		}
	}
}
