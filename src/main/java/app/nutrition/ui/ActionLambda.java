/*
 * Holds four zero-argument click handlers in one Function0 and picks one by kind. Each handler
 * reads its two captured objects from firstArg and secondArg, cast to whatever that kind expects.
 * The three-argument constructor sets kinds 0 to 2, and the two-argument constructor sets kind 3,
 * which the default branch handles. Every branch forwards an event or a call and returns Unit.
 */
package app.nutrition.ui;

import C0.R1_2;
import analytics.events.EventSource;
import app.events3.AuthEvent;
import app.meal.intent.FoodSearchEvent;
import appointment.Appointment;
import patientdashboard.PatientDashboardWidgetsViewModel;
import schedule.action.CalendarAction;
import socialmedia.SocialMediaUiState.Content.SocialMediaEntry;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {

	/**
	 * Selects the branch in invoke; any value other than 0, 1 or 2 runs the focus-clearing branch.
	 */
	public final int kind;

	public final java.lang.Object firstArg;

	public final java.lang.Object secondArg;

	public ActionLambda(int i, java.lang.Object o, java.lang.Object obj) {
		this.kind = i;
		this.firstArg = o;
		this.secondArg = obj;
	}

	@Override
	public final java.lang.Object invoke() {
		switch (kind) {
			case 0:
				kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) firstArg;
				R1_2 dialog = (R1_2) secondArg;

				// If the callback is null, this throws an exception naming $onIntent, whereas a
				// null dialog is allowed and simply skipped below.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onIntent");
				function1.invoke(new FoodSearchEvent.RemoteSearchIntent("button"));
				// The search intent is sent before the dialog's b() call, so the callback sees the
				// event first.
				if (dialog != null) {
					dialog.b();
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) firstArg;
				Appointment appointment = (Appointment) secondArg;

				// appointment.id is unboxed here, so a null id throws NullPointerException before
				// the view model is reached; the event source is always PATIENT_HOME.
				patientDashboardWidgetsViewModel.cancelAppointment(
						appointment.id.longValue(),
						EventSource.PATIENT_HOME);
				return kotlin.Unit.INSTANCE;
			case 2:
				kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) firstArg;
				SocialMediaEntry socialMediaEntry = (SocialMediaEntry) secondArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialMediaEntry, "$socialmediaEntry");

				// Sends the entry's social media type and its url together in a single
				// OnSocialMediaClick action.
				function12.invoke(
						new CalendarAction.OnSocialMediaClick(socialMediaEntry.socialMediaInfo.socialMedia, socialMediaEntry.url));
				return kotlin.Unit.INSTANCE;
			default:
				androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) secondArg;
				kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) firstArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$onIntent");
				// Focus is cleared before the forgot-password event is sent, so the focused field
				// has let go of focus by the time the callback runs.
				focusManager.clearFocus(false);
				function13.invoke(AuthEvent.OnForgetPassword.INSTANCE);
				return kotlin.Unit.INSTANCE;
		}
	}

	/**
	 * Stores the focus manager in secondArg and the callback in firstArg, the same slots the
	 * default branch reads them from.
	 */
	public ActionLambda(androidx.compose.ui.focus.FocusManager focusManager, kotlin.jvm.functions.Function1 function1) {
		this.kind = 3;
		this.secondArg = focusManager;
		this.firstArg = function1;
	}
}
