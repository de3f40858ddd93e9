package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.meal.intent.MealEditEvent;

import java.time.LocalTime;

/**
 * One-argument callback. Kind 0 takes a LocalTime, kind 1 an Integer choice, and any other kind (2
 * from the two-argument constructor) a layout result.
 */
public final class DialogResultLambda implements ji.l_2 {

	public final int kind;

	public final ji.l_2 onIntent;

	public final MutableState dialogState;

	public DialogResultLambda(MutableState mutableState, ji.l_2 function1) {
		this.kind = 2;
		this.dialogState = mutableState;
		this.onIntent = function1;
	}

	public DialogResultLambda(ji.l_2 function1, MutableState mutableState, int i) {
		this.kind = i;
		this.onIntent = function1;
		this.dialogState = mutableState;
	}

	@Override
	public final java.lang.Object g(java.lang.Object result) {
		switch (kind) {
			case 0:
				LocalTime localTime = (LocalTime) result;

				ki.l_2.h(onIntent, "$onIntent");
				ki.l_2.h(dialogState, "$currentDialog$delegate");
				ki.l_2.h(localTime, "it");
				// In both the time and the choice branches, the dialog state is cleared before the
				// intent is dispatched.
				dialogState.setValue(null);
				onIntent.g(new MealEditEvent.MealDetailEvent.MealTimeUpdated(localTime));
				return kotlin.Unit.INSTANCE;
			case 1:
				int intValue = ((Integer) result).intValue();
				ki.l_2.h(onIntent, "$onIntent");
				ki.l_2.h(dialogState, "$currentDialog$delegate");
				dialogState.setValue(null);
				// Only 0 (followed) and 1 (skipped) send an event; any other value just closes the
				// dialog.
				if (intValue != 0) {
					if (intValue == 1) {
						onIntent.g(MealEditEvent.MealSkipped.INSTANCE);
					}
				}
				else {
					onIntent.g(MealEditEvent.MealFollowed.INSTANCE);
				}
				return kotlin.Unit.INSTANCE;
			default:
				K0.F_2 layoutResult = (K0.F_2) result;
				MutableState mutableState = dialogState;

				ki.l_2.h(mutableState, "$layoutResult");
				ki.l_2.h(layoutResult, "it");
				mutableState.setValue(layoutResult);
				onIntent.g(layoutResult.d());
				return kotlin.Unit.INSTANCE;
		}
	}
}
