/*
 * Holds three one-argument callbacks chosen by kind: a photo menu selection, a language dialog
 * selection, and a change to the second text field of a feet-and-inches height input. Each branch
 * casts its captured objects and the incoming argument to the types it expects, so each kind must
 * be built with matching objects.
 */
package app.nutrition.ui;

import androidx.compose.runtime.MutableState;
import app.events3.MeasurementEvent;
import app.meal.intent.MealEditEvent.PhotoEvent.PhotoAddButtonSelected;
import app.meal.intent.MealEditEvent.PhotoEvent.PhotoDeleteButtonSelected;
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;
import profile.input.MeasurementInput;

public final class MixedDialogLambda implements kotlin.jvm.functions.Function1 {

	public final Object firstArg;

	public final Object secondArg;

	public final int kind;

	public MixedDialogLambda(int i, java.lang.Object firstArg, java.lang.Object secondArg) {
		this.kind = i;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object arg) {
		switch (kind) {
			case 0:
				kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) firstArg;
				MutableState currentDialog = (MutableState) secondArg;
				// arg must be an Integer string resource id; any other type throws
				// ClassCastException.
				int intValue = ((Integer) arg).intValue();
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentDialog, "$currentDialog$delegate");
				// The dialog is closed before any event is sent, so every selection closes it. For
				// example, photo_delete_button closes it and then sends PhotoDeleteButtonSelected,
				// while an id matching neither case only closes it.
				currentDialog.setValue(null);
				switch (intValue) {
					case co.torravel.mivemex.R.string.photo_add_button:
						onIntent.invoke(PhotoAddButtonSelected.INSTANCE);
						break;
					case co.torravel.mivemex.R.string.photo_delete_button:
						onIntent.invoke(PhotoDeleteButtonSelected.INSTANCE);
						break;
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				ScheduleAppointmentConfirmationUiState scheduleAppointmentConfirmationUiState =
						(ScheduleAppointmentConfirmationUiState) firstArg;
				MutableState mutableState =
						(MutableState) secondArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduleAppointmentConfirmationUiState, "$uiState");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$showSearchLanguageDialog$delegate");
				// While a submission is loading, selections are dropped and the state keeps its
				// old value; otherwise arg is stored unchanged, whatever its type.
				if (!scheduleAppointmentConfirmationUiState.isLoadingSubmission) {
					mutableState.setValue(arg);
				}
				return kotlin.Unit.INSTANCE;
			default:
				kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) firstArg;
				MeasurementInput heightValue = (MeasurementInput) secondArg;
				// arg is the edited text field value and must be non-null.
				androidx.compose.ui.text.input.TextFieldValue textFieldValue = (androidx.compose.ui.text.input.TextFieldValue) arg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onHeightValueChange");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heightValue, "$heightValue");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "it");
				// heightValue must be a FeetAndInchInput, or this throws ClassCastException. The
				// current feet value is resent unchanged next to the new value, so the event
				// carries both fields.
				function1.invoke(new MeasurementEvent.HeightInputEvent.OnFootAndInchChanged(
						((MeasurementInput.FeetAndInchInput) heightValue).feetTextFieldValue,
						textFieldValue));
				return kotlin.Unit.INSTANCE;
		}
	}
}
