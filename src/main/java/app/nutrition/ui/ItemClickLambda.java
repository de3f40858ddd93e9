/*
 * Holds five zero-argument handlers behind one Function0, picked by kind, with two captured
 * objects cast per branch. Kinds 0 to 3 forward an event to a callback. Kind 4 updates an account
 * view model's analytics and state. Any other kind builds and returns a WaterIntakeLogAction
 * instead of Unit. The two-argument constructor sets kind 3 and fills the slots in the order that
 * branch reads them.
 */
package app.nutrition.ui;

import R.j1_2;
import androidx.compose.runtime.MutableState;
import analytics.events.ClickGoToCareLp;
import analytics.events2.AnalyticsTracker;
import app.events3.AuthEvent;
import app.galrotra.UpdatePrivaVexMealUiState.Component;
import app.meal.intent.MealEditEvent;
import auth.ui.state.SignUpNoneUiState;
import co.torravel.mivemex.common.ui.text.ResourceString;
import co.torravel.mivemex.common.ui.text.UiText;
import errors.ErrorUiState.ErrorContent;
import signup2.AccountViewModel;
import ui.event.UiEvent;
import java.time.LocalDate;
import waterintake.WaterIntakeLogSyncer;
import waterintake.WaterIntakeChangeNotifier;
import waterintake.WaterIntakeLogAction;

public final class ItemClickLambda implements kotlin.jvm.functions.Function0 {

	public final Object firstArg;

	public final Object secondArg;

	/**
	 * Kinds 0 to 4 each have their own branch; every other value runs the water intake branch.
	 */
	public final int kind;

	public ItemClickLambda(int i, java.lang.Object firstArg, java.lang.Object secondArg) {
		this.kind = i;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	/**
	 * Puts the focus manager in secondArg and the callback in firstArg, matching what the kind 3
	 * branch reads.
	 */
	public ItemClickLambda(androidx.compose.ui.focus.FocusManager focusManager, kotlin.jvm.functions.Function1 function1) {
		this.kind = 3;
		this.secondArg = focusManager;
		this.firstArg = function1;
	}

	@Override
	public final java.lang.Object invoke() {
		switch (kind) {
			case 0:
				kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) firstArg;
				Component component = (Component) secondArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "$item");
				// The clicked component itself travels inside the BelteDorClick event.
				function1.invoke(new MealEditEvent.MealDetailEvent.BelteDorClick(component));
				return kotlin.Unit.INSTANCE;
			case 1:
				kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) firstArg;
				ErrorContent uiState = (ErrorContent) secondArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$onIntent");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
				// Forwards whatever event the error's primary button carries, so this handler has
				// no fixed event of its own.
				function12.invoke(uiState.primaryButton.event);
				return kotlin.Unit.INSTANCE;
			case 2:
				kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) firstArg;
				b0.q_2 selectedIds = (b0.q_2) secondArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$onConfirmFilter");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
				// The captured selection is passed straight to the confirm callback as it stands.
				function13.invoke(selectedIds);
				return kotlin.Unit.INSTANCE;
			case 3:
				androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) secondArg;
				kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) firstArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function14, "$onIntent");
				// Focus is cleared before Google sign-in is requested, so no field holds focus
				// when the callback runs.
				focusManager.clearFocus(false);
				function14.invoke(AuthEvent.OnGoogleSignIn.INSTANCE);
				return kotlin.Unit.INSTANCE;
			case 4:
				AccountViewModel accountViewModel = (AccountViewModel) firstArg;
				MutableState mutableState = (MutableState) secondArg;

				// The browser-in-progress flag is set first, so it is already true even if the
				// analytics call or the state update below throws.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$openBrowserInProgress$delegate");
				mutableState.setValue(Boolean.TRUE);
				ClickGoToCareLp event = ClickGoToCareLp.INSTANCE;
				// Records ClickGoToCareLp through the view model's analytics; the remaining
				// arguments are passed exactly as shown.
				AnalyticsTracker.DefaultImpls.track(accountViewModel.analytics, event, null, null, 6);
				j1_2 stateHolder = accountViewModel.state;
				// The current state is read and cast to SignUpNoneUiState, so a state of any other
				// type throws ClassCastException.
				SignUpNoneUiState signUpNoneUiState = (SignUpNoneUiState) stateHolder.getValue();
				UiEvent.Factory factory = UiEvent.EMPTY_FACTORY;
				ResourceString resourceString = SignUpNoneUiState.defaultTitle;
				// getClass is called only so that a null factory throws NullPointerException; its
				// result is discarded.
				factory.getClass();
				UiEvent<UiText> uiEvent = new UiEvent<>(resourceString);

				// Likewise, this getClass call only makes a null current state throw before the
				// new state is written.
				signUpNoneUiState.getClass();
				// The old state object is replaced whole by a new one that holds only the UiEvent
				// wrapping the default title.
				stateHolder.setValue(new SignUpNoneUiState(uiEvent));
				return kotlin.Unit.INSTANCE;
			default:
				WaterIntakeLogSyncer waterIntakeLogManager = (WaterIntakeLogSyncer) firstArg;
				WaterIntakeChangeNotifier waterIntakeChangeNotifier = (WaterIntakeChangeNotifier) secondArg;

				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterIntakeLogManager, "$waterIntakeLogManager");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterIntakeChangeNotifier, "this$0");
				// If localDate was never set, the next call throws
				// UninitializedPropertyAccessException, so the throw null after it is never
				// reached.
				LocalDate localDate = waterIntakeChangeNotifier.localDate;
				if (localDate == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("localDate");
					throw null;
				}

				// Unlike the other branches, this one returns a new WaterIntakeLogAction built
				// from the manager and the date, not Unit.
				return new WaterIntakeLogAction(waterIntakeLogManager, localDate);
		}
	}
}
