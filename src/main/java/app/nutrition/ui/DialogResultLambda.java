package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.meal.intent.MealEditEvent;

import java.time.LocalTime;

/**
 * One-argument callback. Kind 0 takes a LocalTime, kind 1 an Integer choice, and any other kind (2
 * from the two-argument constructor) a layout result.
 */
public final class DialogResultLambda implements kotlin.jvm.functions.Function1 {

	public final int kind;

	public final kotlin.jvm.functions.Function1 onIntent;

	public final MutableState dialogState;

	public DialogResultLambda(MutableState mutableState, kotlin.jvm.functions.Function1 function1) {
		this.kind = 2;
		this.dialogState = mutableState;
		this.onIntent = function1;
	}

	public DialogResultLambda(kotlin.jvm.functions.Function1 function1, MutableState mutableState, int i) {
		this.kind = i;
		this.onIntent = function1;
		this.dialogState = mutableState;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object result) {
		return g(result);
	}

	public final java.lang.Object g(java.lang.Object result) {
		switch (kind) {
			case 0:
				LocalTime localTime = (LocalTime) result;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogState, "$currentDialog$delegate");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localTime, "it");
				// In both the time and the choice branches, the dialog state is cleared before the
				// intent is dispatched.
				dialogState.setValue(null);
				onIntent.invoke(new MealEditEvent.MealDetailEvent.MealTimeUpdated(localTime));
				return kotlin.Unit.INSTANCE;
			case 1:
				int intValue = ((Integer) result).intValue();
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogState, "$currentDialog$delegate");
				dialogState.setValue(null);
				// Only 0 (followed) and 1 (skipped) send an event; any other value just closes the
				// dialog.
				if (intValue != 0) {
					if (intValue == 1) {
						onIntent.invoke(MealEditEvent.MealSkipped.INSTANCE);
					}
				}
				else {
					onIntent.invoke(MealEditEvent.MealFollowed.INSTANCE);
				}
				return kotlin.Unit.INSTANCE;
			default:
				K0.F_2 layoutResult = (K0.F_2) result;
				MutableState mutableState = dialogState;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$layoutResult");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutResult, "it");
				mutableState.setValue(layoutResult);
				onIntent.invoke(layoutResult.d());
				return kotlin.Unit.INSTANCE;
		}
	}
}
