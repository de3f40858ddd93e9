/*
 * Keeps the full argument list of a RadioOptionRow call: modifier, option text, selected state,
 * selection callback, interaction source, and the changed and default masks. Invoking it with a
 * Composer repeats that RadioOptionRow call unchanged. The changed argument supplied to invoke is
 * unboxed, but the masks stored at construction are the ones forwarded.
 */
package app.filter.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionItemLambda implements Function2 {
   public final Modifier $modifier;
   public final String $option;
   public final boolean $selected;
   public final Function1 $onSelectionChange;
   public final androidx.compose.foundation.interaction.MutableInteractionSource $selectedState;
   public final int $$changed;
   /**
    * Marks which parameters of the original call fell back to their defaults; the same mask is
    * given to every repeat.
    */
   public final int $$default;

   public OptionItemLambda(Modifier modifier, String option, boolean selected, Function1 onSelectionChange, androidx.compose.foundation.interaction.MutableInteractionSource selectedState, int changed, int defaults) {
      this.$modifier = modifier;
      this.$option = option;
      this.$selected = selected;
      this.$onSelectionChange = onSelectionChange;
      this.$selectedState = selectedState;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      Modifier modifier = this.$modifier;
      String option = this.$option;
      boolean selected = this.$selected;
      Function1 onSelectionChange = this.$onSelectionChange;
      androidx.compose.foundation.interaction.MutableInteractionSource selectedState = this.$selectedState;
      // The OR with 1 makes RadioOptionRow run even when its inputs compare equal.
      // updateChangedFlags rewrites the other bits for the new invocation, and $$default goes
      // through unchanged so the same parameters stay defaulted.
      FilterSheetKt.RadioOptionRow(modifier, option, selected, onSelectionChange, selectedState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
