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
import waterlog.WaterIntakeLogManager;
import waterintake.WaterIntakeChangeNotifier;
import waterintake.WaterIntakeLogAction;

/**
 * Zero-argument callback chosen by kind. Kinds 0 to 4 all return the same shared value, while the
 * default kind returns a new WaterIntakeLogAction.
 */
public final class ItemClickLambda implements kotlin.jvm.functions.Function0 {

	public final Object firstArg;

	public final Object secondArg;

	public final int kind;

	public ItemClickLambda(int i, java.lang.Object firstArg, java.lang.Object secondArg) {
		this.kind = i;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	/**
	 * The function goes to firstArg and the focus manager to secondArg, with kind fixed at 3 for
	 * the Google sign-in branch.
	 */
	public ItemClickLambda(i0.i_2 focusManager, ji.l_2 function1) {
		this.kind = 3;
		this.secondArg = focusManager;
		this.firstArg = function1;
	}

	@Override
	public final java.lang.Object invoke() {
		switch (kind) {
			case 0:
				ji.l_2 function1 = (ji.l_2) firstArg;
				Component component = (Component) secondArg;

				ki.l_2.h(function1, "$onIntent");
				ki.l_2.h(component, "$item");
				function1.g(new MealEditEvent.MealDetailEvent.BelteDorClick(component));
				return kotlin.Unit.INSTANCE;
			case 1:
				ji.l_2 function12 = (ji.l_2) firstArg;
				ErrorContent uiState = (ErrorContent) secondArg;

				ki.l_2.h(function12, "$onIntent");
				ki.l_2.h(uiState, "$uiState");
				// Whatever event the error's primary button carries is forwarded, so the button
				// alone decides the action.
				function12.g(uiState.primaryButton.event);
				return kotlin.Unit.INSTANCE;
			case 2:
				ji.l_2 function13 = (ji.l_2) firstArg;
				b0.q_2 selectedIds = (b0.q_2) secondArg;

				ki.l_2.h(function13, "$onConfirmFilter");
				ki.l_2.h(selectedIds, "$selectedIds");
				function13.g(selectedIds);
				return kotlin.Unit.INSTANCE;
			case 3:
				i0.i_2 focusManager = (i0.i_2) secondArg;
				ji.l_2 function14 = (ji.l_2) firstArg;

				ki.l_2.h(focusManager, "$focusManager");
				ki.l_2.h(function14, "$onIntent");
				focusManager.p(false);
				function14.g(AuthEvent.OnGoogleSignIn.INSTANCE);
				return kotlin.Unit.INSTANCE;
			case 4:
				AccountViewModel accountViewModel = (AccountViewModel) firstArg;
				MutableState mutableState = (MutableState) secondArg;

				ki.l_2.h(mutableState, "$openBrowserInProgress$delegate");
				// The browser-in-progress flag is set first, before the analytics event and the
				// state update.
				mutableState.setValue(Boolean.TRUE);
				ClickGoToCareLp event = ClickGoToCareLp.INSTANCE;
				AnalyticsTracker.DefaultImpls.track(accountViewModel.analytics, event, null, null, 6);
				j1_2 stateHolder = accountViewModel.state;
				SignUpNoneUiState signUpNoneUiState = (SignUpNoneUiState) stateHolder.getValue();
				UiEvent.Factory factory = UiEvent.EMPTY_FACTORY;
				ResourceString resourceString = SignUpNoneUiState.defaultTitle;
				factory.getClass();
				UiEvent<UiText> uiEvent = new UiEvent<>(resourceString);

				signUpNoneUiState.getClass();
				// The current state is read, then replaced by a new SignUpNoneUiState built only
				// from a UiEvent that wraps the default title.
				stateHolder.setValue(new SignUpNoneUiState(uiEvent));
				return kotlin.Unit.INSTANCE;
			default:
				WaterIntakeLogManager waterIntakeLogManager = (WaterIntakeLogManager) firstArg;
				WaterIntakeChangeNotifier waterIntakeChangeNotifier = (WaterIntakeChangeNotifier) secondArg;

				ki.l_2.h(waterIntakeLogManager, "$waterIntakeLogManager");
				ki.l_2.h(waterIntakeChangeNotifier, "this$0");
				LocalDate localDate = waterIntakeChangeNotifier.localDate;
				// localDate must be set on the notifier before this runs; when it is null, this
				// branch ends in a throw and returns no action.
				if (localDate == null) {
					ki.l_2.l("localDate");
					throw null;
				}

				return new WaterIntakeLogAction(waterIntakeLogManager, localDate);
		}
	}
}
