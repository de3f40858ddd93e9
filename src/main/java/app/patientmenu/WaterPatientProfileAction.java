/*
 * Opens one of two patient menu sections through PatientMenuViewModel, chosen by actionId. 0 opens
 * water intake and any nonzero value opens the patient profile. Each branch records a click and
 * sends a screen event, then moves uiStateFlow to a copy of its current state with the new
 * section.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WaterPatientProfileAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public WaterPatientProfileAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      MutableStateFlow stateFlow;
      Object value;
      // The 0 branch is first here. actionId 0 records "water" and sends WATER_INTAKE.
      if (actionId == 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("water");
         viewModel.sendEvent(AnalyticsScreen.WATER_INTAKE);

         // If another update changes uiStateFlow between getValue and compareAndSet, the loop
         // reads again, so that update is not lost.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.WATER_INTAKE, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // Any nonzero actionId records "patient_profile" but sends the USER_PROFILE screen event, so
      // the click key and the event name differ.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.trackMenuItemClick("patient_profile");
      viewModel.sendEvent(AnalyticsScreen.USER_PROFILE);

      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.PATIENT_PROFILE, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
