/*
 * Handles a tap on one of two patient menu items through PatientMenuViewModel. It records the
 * click under a string key, sends an analytics screen event, and then moves uiStateFlow to a copy
 * of its current state that names the chosen menu section. Both branches finish with kotlin.Unit,
 * so the caller gets nothing beyond the state change.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * actionId selects the item. 0 opens the Mivemex Care family screen, and any nonzero value opens
 * meal plan recipes.
 */
public final class MivemexCareRecipesAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public MivemexCareRecipesAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      MutableStateFlow stateFlow;
      Object value;
      // For a nonzero actionId such as 1, the click is recorded as "recipes" and the section
      // becomes MEAL_PLAN_RECIPES.
      if (actionId != 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("recipes");
         viewModel.sendEvent(AnalyticsScreen.RECIPES);

         // getValue and compareAndSet run again whenever another update slipped in between them,
         // so the new section is written over the latest state and not a stale one.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.MEAL_PLAN_RECIPES, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // An actionId of 0 records the click as "nc_family" and then sets the MIVEMEX_CARE_FAMILY
      // section the same way.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.trackMenuItemClick("nc_family");
      viewModel.sendEvent(AnalyticsScreen.MIVEMEX_CARE_FAMILY);

      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.MIVEMEX_CARE_FAMILY, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
