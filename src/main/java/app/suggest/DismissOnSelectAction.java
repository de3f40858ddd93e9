package app.suggest;

public final class DismissOnSelectAction implements ji.l_2 {
   public final ji.a_2 $onItemSelected;
   public final boolean $dismissOnSelect;
   public final ji.a_2 $onDismiss;

   public DismissOnSelectAction(ji.a_2 onItemSelected, ji.a_2 onDismiss, boolean dismissOnSelect) {
      this.$onItemSelected = onItemSelected;
      this.$dismissOnSelect = dismissOnSelect;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object g(Object selected) {
      ((Boolean)selected).booleanValue();
      ji.a_2 onItemSelected = this.$onItemSelected;
      ki.l_2.h(onItemSelected, "$onItemSelected");
      ji.a_2 onDismiss = this.$onDismiss;
      ki.l_2.h(onDismiss, "$onDismiss");
      onItemSelected.c();
      if (!this.$dismissOnSelect) {
         onDismiss.c();
      }

      return Wh.n_2.a;
   }
}
