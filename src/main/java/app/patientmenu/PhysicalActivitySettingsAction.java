/*
 * Opens one of two patient menu sections through PatientMenuViewModel, chosen by actionId. 0 opens
 * physical activities and any nonzero value opens application preferences. Each branch records a
 * click, sends a screen event, and then replaces uiStateFlow's value with a copy of it that names
 * the new section.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhysicalActivitySettingsAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public PhysicalActivitySettingsAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      MutableStateFlow stateFlow;
      Object value;
      // Here the 0 branch comes first. For example, actionId 0 records "physical_activity" and
      // sets PHYSICAL_ACTIVITIES.
      if (actionId == 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("physical_activity");
         viewModel.sendEvent(AnalyticsScreen.PHYSICAL_ACTIVITY);

         // compareAndSet fails if the value changed after getValue, and the loop then re-reads, so
         // no concurrent update is dropped.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.PHYSICAL_ACTIVITIES, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // Any nonzero actionId records the click as "settings" but sets the APPLICATION_PREFERENCES
      // section, so the analytics key and the section name differ.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.trackMenuItemClick("settings");
      viewModel.sendEvent(AnalyticsScreen.SETTINGS);

      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.APPLICATION_PREFERENCES, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
