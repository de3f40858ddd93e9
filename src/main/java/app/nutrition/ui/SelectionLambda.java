/*
 * Handles two index callbacks, chosen by the constructor used. Kind 0 picks an option from a meal
 * more-options event and closes its dialog. Kind 1 turns a tap on the terms text into a terms
 * action or a privacy action. The fields options and dialogState hold different types per kind, so
 * each branch casts them back.
 */
package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.events3.SignUpEvent;
import app.privavex.mealedit.MealEditorEvent;
import app.meal.intent.MealEditEvent;
import app.ui.content.FormActionLambda;

public final class SelectionLambda implements kotlin.jvm.functions.Function1 {

	public final Object options;

	public final Object dialogState;

	public final int kind;

	public final kotlin.jvm.functions.Function1 onIntent;

	public SelectionLambda(kotlin.jvm.functions.Function1 function1, MealEditorEvent mealEditorEvent, MutableState mutableState) {
		this.kind = 0;
		this.onIntent = function1;
		this.options = mealEditorEvent;
		this.dialogState = mutableState;
	}

	public SelectionLambda(androidx.compose.ui.focus.FocusManager focusManager, K0.b_2 annotatedString, kotlin.jvm.functions.Function1 function1) {
		this.kind = 1;
		this.options = focusManager;
		this.dialogState = annotatedString;
		this.onIntent = function1;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object obj) {
		switch (kind) {
			case 0:
				MealEditorEvent mealEditorEvent = (MealEditorEvent) options;
				MutableState mutableState = (MutableState) dialogState;
				// obj is the chosen index into the event's options list.
				int intValue = ((Integer) obj).intValue();
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$currentDialog$delegate");
				// The dialog is cleared before the option event is sent.
				mutableState.setValue(null);
				// The captured event must be a MealMoreOption, and the index must lie inside its
				// options list or get throws IndexOutOfBoundsException. For example, index 1 sends
				// the list's second option.
				onIntent.invoke(new MealEditEvent.MealDetailEvent.MealOptionSelected(
						((MealEditorEvent.MealMoreOption) mealEditorEvent).options.get(intValue)));
				return kotlin.Unit.INSTANCE;
			default:
				androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) options;
				K0.b_2 annotatedString = (K0.b_2) dialogState;
				int intValue2 = ((Integer) obj).intValue();
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotatedString, "$termAndConditions");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onFormIntent");
				focusManager.clearFocus(false);
				// The FormActionLambda is built on every tap, but only the terms branch runs it.
				FormActionLambda actionLambda = new FormActionLambda(3, onIntent);
				// Only the first entry that c returns for the tapped offset under the "type" key
				// is used; if there is none, the tap does nothing beyond clearing focus.
				K0.b_2.b_3 range = (K0.b_2.b_3) kotlin.collections.CollectionsKt
						.firstOrNull(annotatedString.c(intValue2, intValue2, "type"));
				if (range != null) {
					java.lang.Object tag = range.a;
					// A "terms" tag runs the form action, a "privacy" tag sends
					// PrivacyPolicyClick, and any other tag is ignored.
					if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "terms")) {
						actionLambda.c();
					}
					else if (kotlin.jvm.internal.Intrinsics.areEqual(tag, "privacy")) {
						onIntent.invoke(SignUpEvent.PrivacyPolicyClick.instance);
						kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
					}
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
