/*
 * Opens one of two patient menu sections through PatientMenuViewModel, chosen by actionId. Any
 * nonzero value opens challenges and 0 opens the food diary. Each branch records a click and sends
 * a screen event before swapping uiStateFlow to a copy of its current state with the new section.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrivaVexChallengesAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public PrivaVexChallengesAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      MutableStateFlow stateFlow;
      Object value;
      // A nonzero actionId, for example 3, takes the challenges branch.
      if (actionId != 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("challenges");
         viewModel.sendEvent(AnalyticsScreen.CHALLENGES);

         // The loop retries until no other writer has replaced the value between reading and
         // setting it, which keeps concurrent updates intact.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.CHALLENGES, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // actionId 0 records "food_diary" and sets the FOOD_DIARY section.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.trackMenuItemClick("food_diary");
      viewModel.sendEvent(AnalyticsScreen.FOOD_DIARY);

      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.FOOD_DIARY, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
