/*
 * Handles a tap on one of two patient menu items through PatientMenuViewModel, chosen by actionId.
 * Any nonzero value opens the professional profile and 0 opens conversations. Each branch sends an
 * analytics screen event and then moves uiStateFlow to a copy of its current state that names the
 * new menu section.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConversationsProfessionalProfileAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public ConversationsProfessionalProfileAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      MutableStateFlow stateFlow;
      Object value;
      // A nonzero actionId, for example 2, goes to the professional profile, and this is the only
      // branch that also records a click under the key "professional_profile".
      if (actionId != 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("professional_profile");
         viewModel.sendEvent(AnalyticsScreen.PROFESSIONAL_PROFILE);

         // The loop retries if another writer changed uiStateFlow between getValue and
         // compareAndSet, so that writer's update is kept.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.PROFESSIONAL_PROFILE, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // With actionId 0, conversations is opened without a click being recorded.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.sendEvent(AnalyticsScreen.CONVERSATIONS);

      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.CONVERSATIONS, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
