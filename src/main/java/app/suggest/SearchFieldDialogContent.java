package app.suggest;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds the arguments of one SuggestionPopup.show call, so it can be invoked again later with the
 * composer given at call time.
 */
public final class SearchFieldDialogContent implements ji.p_2 {
   public final String $text;
   public final boolean $isDisabled;
   public final kotlin.jvm.functions.Function0 $onItemSelected;
   public final kotlin.jvm.functions.Function0 $onDismiss;
   public final boolean $isLoading;
   public final TextFieldValue $inputValue;
   public final ji.l_2 $onInputChange;
   public final ji.l_2 $onItemExpand;
   public final androidx.compose.ui.d_2 $modifier;
   public final int $$changed;
   public final int $$default;

   public SearchFieldDialogContent(String text, boolean isDisabled, kotlin.jvm.functions.Function0 onItemSelected, kotlin.jvm.functions.Function0 onDismiss, boolean isLoading, TextFieldValue inputValue, ji.l_2 onInputChange, ji.l_2 onItemExpand, androidx.compose.ui.d_2 modifier, int changed, int defaults) {
      this.$text = text;
      this.$isDisabled = isDisabled;
      this.$onItemSelected = onItemSelected;
      this.$onDismiss = onDismiss;
      this.$isLoading = isLoading;
      this.$inputValue = inputValue;
      this.$onInputChange = onInputChange;
      this.$onItemExpand = onItemExpand;
      this.$modifier = modifier;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      R.k_2 composer = (R.k_2)composerArg;
      ((Integer)changedArg).intValue();
      String text = this.$text;
      // The text and the four callbacks go through ki.l_2.h. $inputValue and $modifier are passed
      // on without it, and the two booleans are primitives.
      ki.l_2.h(text, "$text");
      kotlin.jvm.functions.Function0 onItemSelected = this.$onItemSelected;
      ki.l_2.h(onItemSelected, "$onItemSelected");
      kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
      ki.l_2.h(onDismiss, "$onDismiss");
      ji.l_2 onInputChange = this.$onInputChange;
      ki.l_2.h(onInputChange, "$onInputChange");
      ji.l_2 onItemExpand = this.$onItemExpand;
      ki.l_2.h(onItemExpand, "$onItemExpand");
      // Bit 1 is set on the captured flags before J0_2.q, while $$default is forwarded unchanged.
      int updatedFlags = this.$$changed | 1;
      updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
      SuggestionPopup.show(text, this.$isDisabled, onItemSelected, onDismiss, this.$isLoading, this.$inputValue, onInputChange, onItemExpand, this.$modifier, composer, updatedFlags, this.$$default);
      return kotlin.Unit.INSTANCE;
   }
}
