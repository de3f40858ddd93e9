/*
 * Captures the arguments of one FilterBottomSheet call: the title, the dismiss and confirm
 * callbacks, the content lambda and the caller's changed mask. When invoked with a Composer, it
 * calls FilterBottomSheet again with those same arguments. The mask passed to invoke is unboxed,
 * but the captured mask is what reaches the callee.
 */
package app.filter.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterDialogLambda implements Function2 {
   public final String $title;
   public final Function0 $onDismissRequest;
   public final Function0 $onConfirmFilter;
   public final Function1 $content;
   public final int $$changed;

   public FilterDialogLambda(String title, Function0 onDismissRequest, Function0 onConfirmFilter, Function1 content, int changed) {
      this.$title = title;
      this.$onDismissRequest = onDismissRequest;
      this.$onConfirmFilter = onConfirmFilter;
      this.$content = content;
      this.$$changed = changed;
   }

   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      String title = this.$title;
      Function0 onDismissRequest = this.$onDismissRequest;
      Function0 onConfirmFilter = this.$onConfirmFilter;
      Function1 content = this.$content;
      // OR-ing 1 sets the force bit, so FilterBottomSheet runs instead of skipping over unchanged
      // arguments. updateChangedFlags then adjusts the other bits for this new call.
      FilterSheetKt.FilterBottomSheet(title, onDismissRequest, onConfirmFilter, content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
