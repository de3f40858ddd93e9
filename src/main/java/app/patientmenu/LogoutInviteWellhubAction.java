/*
 * Runs one of two patient menu actions chosen by actionId. With 0 it logs the user out through the
 * view model's account manager. With any nonzero value it opens the invite-Wellhub section by
 * swapping uiStateFlow to an updated copy of its state. Both branches record a click and send a
 * screen event first.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LogoutInviteWellhubAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public LogoutInviteWellhubAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      // Unlike most menu actions, actionId 0 here leads to logout, and this branch leaves
      // uiStateFlow untouched.
      if (actionId == 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("log_out");
         viewModel.sendEvent(AnalyticsScreen.LOGOUT);
         // Logout is requested only after the analytics calls, so the click and screen event are
         // sent first.
         viewModel.accountManager.logout();
         return kotlin.Unit.INSTANCE;
      }

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.trackMenuItemClick("invite_wellhub");
      viewModel.sendEvent(AnalyticsScreen.INVITE_WELLHUB);

      MutableStateFlow stateFlow;
      Object value;
      // The loop retries until compareAndSet succeeds against an unchanged value, so updates from
      // other writers are not lost.
      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.INVITE_WEELHUB, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
