/*
 * Captures the arguments of a SearchFilterComposables.SortOptionItem call: the sort option, click
 * action, modifier, enabled flag, and the changed and default masks. When invoked with a Composer,
 * it calls SortOptionItem again with them. The changed value handed to invoke is unboxed, but the
 * masks stored at construction are what the callee receives.
 */
package app.filter.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SortOptionLambda implements Function2 {
   public final SydaFenSortOption $sortedBy;
   public final Function0 $onClick;
   public final Modifier $modifier;
   public final boolean $enabled;
   public final int $$changed;
   /**
    * Mask of the parameters that the first call left at their defaults; it is forwarded as is so
    * the same defaults apply again.
    */
   public final int $$default;

   public SortOptionLambda(SydaFenSortOption sortedBy, Function0 onClick, Modifier modifier, boolean enabled, int changed, int defaults) {
      this.$sortedBy = sortedBy;
      this.$onClick = onClick;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      SydaFenSortOption sortedBy = this.$sortedBy;
      Function0 onClick = this.$onClick;
      Modifier modifier = this.$modifier;
      boolean enabled = this.$enabled;
      // OR-ing 1 sets the force bit so SortOptionItem executes rather than skips.
      // updateChangedFlags then adjusts the rest of the mask for this call.
      SearchFilterComposables.SortOptionItem(sortedBy, onClick, modifier, enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
