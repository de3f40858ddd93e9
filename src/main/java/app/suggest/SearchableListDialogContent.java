/*
 * Replays one SelectionDialog.showSelectionDialog call with its stored arguments when Compose
 * invokes it with a Composer. invoke null-checks most reference arguments, sets the low bit of the
 * first flag word, passes it through updateChangedFlags and returns Unit.
 */
package app.suggest;

import B.E_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class SearchableListDialogContent implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function0 $onDismissRequest;
   public final kotlin.jvm.functions.Function3 $onItemSelected;
   public final String $placeholder;
   public final List $items;
   public final kotlin.jvm.functions.Function2 $searchPredicate;
   public final E_2 $inputState;
   public final String $title;
   public final int $$changed;
   public final int $$changed1;

   /**
    * Both $$changed and $$changed1 are flag words. Only the first is adjusted in invoke; the
    * second reaches showSelectionDialog as stored.
    */
   public SearchableListDialogContent(kotlin.jvm.functions.Function0 onDismissRequest, String title, String placeholder, List items, kotlin.jvm.functions.Function2 searchPredicate, E_2 inputState, kotlin.jvm.functions.Function3 onItemSelected, int changed, int changed1) {
      this.$onDismissRequest = onDismissRequest;
      this.$title = title;
      this.$placeholder = placeholder;
      this.$items = items;
      this.$searchPredicate = searchPredicate;
      this.$inputState = inputState;
      this.$onItemSelected = onItemSelected;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      kotlin.jvm.functions.Function0 onDismissRequest = this.$onDismissRequest;
      // Only these five reference arguments go through kotlin.jvm.internal.Intrinsics.checkNotNullParameter. $inputState and $onItemSelected
      // are passed on without it.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
      String title = this.$title;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
      String placeholder = this.$placeholder;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholder, "$placeholder");
      List items = this.$items;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$items");
      kotlin.jvm.functions.Function2 searchPredicate = this.$searchPredicate;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchPredicate, "$searchPredicate");
      int changedFlags = this.$$changed | 1;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
      // Example: with $$changed 2 and $$changed1 8, the call receives updateChangedFlags(3) and 8.
      SelectionDialog.showSelectionDialog(onDismissRequest, title, placeholder, items, searchPredicate, this.$inputState, this.$onItemSelected, composer, updatedFlags, this.$$changed1);
      return kotlin.Unit.INSTANCE;
   }
}
