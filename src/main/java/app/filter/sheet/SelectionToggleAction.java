package app.filter.sheet;

import Wh.n_2;

import ji.a_2;
import ji.l_2;

public final class SelectionToggleAction implements a_2 {
   public final l_2 $onSelectionChange;
   public final boolean $selected;

   public SelectionToggleAction(l_2 onSelectionChange, boolean selected) {
      this.$onSelectionChange = onSelectionChange;
      this.$selected = selected;
   }

   public final Object c() {
      // Sends the opposite of the value captured at construction, not of any later selection
      // state.
      this.$onSelectionChange.g(!this.$selected);
      return n_2.a;
   }
}
