/*
 * Runs one of two patient menu actions on the given PatientMenuViewModel, chosen by actionId: any
 * nonzero value opens the shopping list and 0 opens contact us. Each branch sends an analytics
 * screen event and then replaces uiStateFlow's value with a copy of the current state that carries
 * the new menu section.
 */
package app.patientmenu;

import analytics.events.AnalyticsEvents.AnalyticsScreen;

import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContactUsShoppingListAction implements kotlin.jvm.functions.Function0 {
   public final int actionId;
   public final PatientMenuViewModel viewModel;

   public ContactUsShoppingListAction(PatientMenuViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      PatientMenuViewModel viewModel = this.viewModel;
      MutableStateFlow stateFlow;
      Object value;
      // A nonzero actionId, for example 1, takes the shopping list branch. It is the only branch
      // here that also records a menu item click.
      if (actionId != 0) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
         viewModel.trackMenuItemClick("shopping_list");
         viewModel.sendEvent(AnalyticsScreen.SHOPPING_LISTS);

         // The read and the compareAndSet repeat until no other update has replaced the value
         // between them, so a concurrent state change is never overwritten.
         do {
            stateFlow = viewModel.uiStateFlow;
            value = stateFlow.getValue();
         } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.SHOPPING_LIST, null, null, null, null, null, false, null, 509)));
         return kotlin.Unit.INSTANCE;
      }

      // An actionId of 0 reaches contact us, which sends its screen event but records no menu item
      // click.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.sendEvent(AnalyticsScreen.CONTACT_US);

      do {
         stateFlow = viewModel.uiStateFlow;
         value = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(value, PatientMenuUiState.copy$default((PatientMenuUiState)value, null, MenuSection.CONTACT_US, null, null, null, null, null, false, null, 509)));

      return kotlin.Unit.INSTANCE;
   }
}
