/*
 * When run, writes one fixed value into a captured MutableState, chosen by kind. Kind 0 writes
 * null, kinds 1 and 2 write a PreferenceDialog value, and any other kind writes false. Nothing
 * else happens, and Unit is returned.
 */
package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.consent.ui2.PreferenceDialog;

public final class DialogDismissLambda implements kotlin.jvm.functions.Function0 {

	public final int kind;

	/**
	 * Every kind shares this one state, so it must accept the value its kind writes: null, a
	 * PreferenceDialog, or a Boolean.
	 */
	public final MutableState dialogState;

	public DialogDismissLambda(MutableState mutableState, int i) {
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
				mutableState2.setValue(PreferenceDialog.SCHEDULE_NOTIFICATIONS_PERMISSION);
				return kotlin.Unit.INSTANCE;
			case 2:
				MutableState mutableState3 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState3, "$openPreferenceDialog$delegate");
				mutableState3.setValue(PreferenceDialog.WATER_INTAKE_NOTIFICATIONS_RANGE);
				return kotlin.Unit.INSTANCE;
			default:
				MutableState mutableState4 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState4, "$showSelectBrandDiscoverySourceDialog$delegate");
				// Any kind other than 0, 1 or 2 writes Boolean.FALSE here.
				mutableState4.setValue(Boolean.FALSE);
				return kotlin.Unit.INSTANCE;
		}
	}
}
