/*
 * Runs one of two patient menu actions on PatientMenuViewModel, chosen by actionId. Any nonzero
 * value opens the find-practitioner section through a uiStateFlow update. 0 starts a sync
 * coroutine instead and does not change the menu section.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SynchronizeFindPractitionerAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public SynchronizeFindPractitionerAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      // A nonzero actionId, for example 1, records the click as "find_practitioner" before
      // changing the section.
      if (actionId != 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("find_practitioner");
         viewModel.sendEvent(AnalyticsScreen.FIND_PRACTITIONER);

         MutableStateFlow stateFlow;
         Object value;
         // The read and compareAndSet repeat until the value was not replaced in between, so
         // concurrent state changes survive.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.FIND_PRACTITIONER, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // The sync branch sends only its screen event and records no menu item click.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.sendEvent(AnalyticsScreen.SYNCHRONIZE);
      viewModel.setMenuItemsExpanded(true);
      SyncExceptionHandler exceptionHandler = new SyncExceptionHandler(viewModel);
      // The coroutine is launched in the view model's scope with SyncExceptionHandler in its
      // context. invoke returns Unit without waiting for the sync to finish.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), exceptionHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncAllContinuation(viewModel, null));

      return kotlin.Unit.INSTANCE;
   }
}
