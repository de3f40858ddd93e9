package app.filter.sheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import ji.l_2;

public final class SelectionToggleAction implements Function0 {
   public final l_2 $onSelectionChange;
   public final boolean $selected;

   public SelectionToggleAction(l_2 onSelectionChange, boolean selected) {
      this.$onSelectionChange = onSelectionChange;
      this.$selected = selected;
   }

   public final Object invoke() {
      // Sends the opposite of the value captured at construction, not of any later selection
      // state.
      this.$onSelectionChange.g(!this.$selected);
      return Unit.INSTANCE;
   }
}
