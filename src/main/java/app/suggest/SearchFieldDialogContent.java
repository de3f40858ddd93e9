/*
 * Replays one SuggestionPopup.show call with the arguments stored at construction, for Compose to
 * run with a fresh Composer. invoke null-checks the reference arguments, derives the flags from
 * the stored $$changed rather than the integer it receives, and returns Unit.
 */
package app.suggest;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchFieldDialogContent implements kotlin.jvm.functions.Function2 {
   public final String $text;
   public final boolean $isDisabled;
   public final kotlin.jvm.functions.Function0 $onItemSelected;
   public final kotlin.jvm.functions.Function0 $onDismiss;
   public final boolean $isLoading;
   public final TextFieldValue $inputValue;
   public final kotlin.jvm.functions.Function1 $onInputChange;
   public final kotlin.jvm.functions.Function1 $onItemExpand;
   public final androidx.compose.ui.Modifier $modifier;
   public final int $$changed;
   public final int $$default;

   /**
    * Parameters are stored as given. The text and all four callbacks must be non-null by the time
    * invoke runs, or it throws before SuggestionPopup.show is reached.
    */
   public SearchFieldDialogContent(String text, boolean isDisabled, kotlin.jvm.functions.Function0 onItemSelected, kotlin.jvm.functions.Function0 onDismiss, boolean isLoading, TextFieldValue inputValue, kotlin.jvm.functions.Function1 onInputChange, kotlin.jvm.functions.Function1 onItemExpand, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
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
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      String text = this.$text;
      // The text and the four callbacks go through kotlin.jvm.internal.Intrinsics.checkNotNullParameter. $inputValue and $modifier are passed
      // on without it, and the two booleans are primitives.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
      kotlin.jvm.functions.Function0 onItemSelected = this.$onItemSelected;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
      kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
      kotlin.jvm.functions.Function1 onInputChange = this.$onInputChange;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onInputChange, "$onInputChange");
      kotlin.jvm.functions.Function1 onItemExpand = this.$onItemExpand;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemExpand, "$onItemExpand");
      // Example: a stored $$changed of 4 becomes 5 before updateChangedFlags, while $$default goes
      // on as stored.
      int updatedFlags = this.$$changed | 1;
      updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
      // The order here is SuggestionPopup.show's parameter order: text, disabled flag, the two
      // Function0 callbacks, loading flag, input value, the two Function1 callbacks, modifier,
      // then the Composer and flags.
      SuggestionPopup.show(text, this.$isDisabled, onItemSelected, onDismiss, this.$isLoading, this.$inputValue, onInputChange, onItemExpand, this.$modifier, composer, updatedFlags, this.$$default);
      return kotlin.Unit.INSTANCE;
   }
}
