/*
 * When run, writes a fixed Boolean into one captured MutableState, chosen by kind. Kind 0 writes
 * false for the available measurements flag, kind 1 writes true for the scheduling slots flag, and
 * any other kind writes false for the language search dialog flag.
 */
package app.nutrition.ui;

import androidx.compose.runtime.MutableState;

public final class ToggleStateLambda implements kotlin.jvm.functions.Function0 {

	public final int kind;

	/**
	 * Every kind uses this same state, so it must hold a Boolean.
	 */
	public final MutableState dialogState;

	public ToggleStateLambda(MutableState mutableState, int i) {
		this.kind = i;
		this.dialogState = mutableState;
	}

	@Override
	public final java.lang.Object invoke() {
		switch (kind) {
			case 0:
				MutableState mutableState = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$openAvailableMeasurements$delegate");
				mutableState.setValue(Boolean.FALSE);
				return kotlin.Unit.INSTANCE;
			case 1:
				MutableState mutableState2 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState2, "$schedulingSlotsExpanded$delegate");
				// This handler only ever sets the flag to true; nothing in this class sets it back
				// to false.
				mutableState2.setValue(Boolean.TRUE);
				return kotlin.Unit.INSTANCE;
			default:
				MutableState mutableState3 = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState3, "$showSearchLanguageDialog$delegate");
				mutableState3.setValue(Boolean.FALSE);
				return kotlin.Unit.INSTANCE;
		}
	}
}
