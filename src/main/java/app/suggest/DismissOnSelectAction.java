/*
 * Kotlin one-argument callback that runs onItemSelected and then, when dismissOnSelect is set,
 * onDismiss, returning Unit. invoke only forwards to g.
 */
package app.suggest;

public final class DismissOnSelectAction implements kotlin.jvm.functions.Function1 {
   public final kotlin.jvm.functions.Function0 $onItemSelected;
   public final boolean $dismissOnSelect;
   public final kotlin.jvm.functions.Function0 $onDismiss;

   public DismissOnSelectAction(kotlin.jvm.functions.Function0 onItemSelected, kotlin.jvm.functions.Function0 onDismiss, boolean dismissOnSelect) {
      this.$onItemSelected = onItemSelected;
      this.$dismissOnSelect = dismissOnSelect;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object selected) {
      return g(selected);
   }

   public final Object g(Object selected) {
      ((Boolean)selected).booleanValue();
      kotlin.jvm.functions.Function0 onItemSelected = this.$onItemSelected;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
      kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
      // The argument must be a Boolean or the unboxing above throws, yet true and false run the
      // same actions. Selection runs first; onDismiss follows only when dismissOnSelect is true.
      onItemSelected.invoke();
      if (this.$dismissOnSelect) {
         onDismiss.invoke();
      }

      return kotlin.Unit.INSTANCE;
   }
}
