/*
 * Click action for an option row. Invoking it sends the opposite of the captured selected flag to
 * the selection callback: a row captured as true reports false, and a row captured as false
 * reports true.
 */
package app.filter.sheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionToggleAction implements Function0 {
   public final Function1 $onSelectionChange;
   public final boolean $selected;

   public SelectionToggleAction(Function1 onSelectionChange, boolean selected) {
      this.$onSelectionChange = onSelectionChange;
      this.$selected = selected;
   }

   public final Object invoke() {
      this.$onSelectionChange.invoke(Boolean.valueOf(!this.$selected));
      return Unit.INSTANCE;
   }
}
