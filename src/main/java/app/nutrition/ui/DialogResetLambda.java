/*
 * When run, resets or sets one captured MutableState to a fixed value chosen by kind. Kinds 0 and
 * 2 write null, kind 1 writes a PreferenceDialog value, kind 3 writes the COUNTRIES filter, and
 * any other kind replaces a text input value with a new one.
 */
package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.consent.ui2.PreferenceDialog;
import app.sydafen.ui.ProfessionalFilter;

public final class DialogResetLambda implements kotlin.jvm.functions.Function0 {

	public final int kind;

	/**
	 * Every kind shares this one state, so its type must fit the chosen kind: nullable,
	 * PreferenceDialog, ProfessionalFilter or TextFieldValue.
	 */
	public final MutableState dialogState;

	public DialogResetLambda(MutableState mutableState, int i) {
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
				mutableState2.setValue(PreferenceDialog.DISTANCE_UNIT);
				return kotlin.Unit.INSTANCE;
			case 2:
				MutableState mutableState3 = dialogState;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState3, "$currentFilterDialog$delegate");
				// Kinds 0 and 2 both write null; they differ only in the parameter name reported
				// when the state is null.
				mutableState3.setValue(null);
				return kotlin.Unit.INSTANCE;
			case 3:
				MutableState mutableState4 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState4, "$currentFilterDialog$delegate");
				mutableState4.setValue(ProfessionalFilter.COUNTRIES);
				return kotlin.Unit.INSTANCE;
			default:
				MutableState mutableState5 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState5, "$searchInputValue$delegate");
				// Replaces the whole search input with a newly built TextFieldValue instead of
				// editing the existing one.
				mutableState5.setValue(new androidx.compose.ui.text.input.TextFieldValue(null, 0L, 7));
				return kotlin.Unit.INSTANCE;
		}
	}
}
