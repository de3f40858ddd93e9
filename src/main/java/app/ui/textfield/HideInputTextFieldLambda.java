/*
 * Holds every argument of one TextFieldRow call. When invoked with a Compose Composer, it repeats
 * that call with the same values. The second Integer argument is unboxed but not used; the
 * captured changed flags are passed on instead.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HideInputTextFieldLambda implements kotlin.jvm.functions.Function2 {
   public final String inputText;
   public final String hint;
   public final boolean enabled;
   public final boolean visible;
   public final kotlin.jvm.functions.Function1 onHideInputClick;
   public final boolean focused;
   public final kotlin.jvm.functions.Function2 basicTextField;
   public final long color;
   public final boolean isSuccessfulInput;
   /**
    * changed is altered before it is passed on, while changed1 goes to TextFieldRow unchanged.
    */
   public final int changed;
   public final int changed1;

   public HideInputTextFieldLambda(String inputText, String hint, boolean enabled, boolean visible, kotlin.jvm.functions.Function1 onHideInputClick, boolean focused, kotlin.jvm.functions.Function2 basicTextField, long color, boolean isSuccessfulInput, int changed, int changed1) {
      this.inputText = inputText;
      this.hint = hint;
      this.enabled = enabled;
      this.visible = visible;
      this.onHideInputClick = onHideInputClick;
      this.focused = focused;
      this.basicTextField = basicTextField;
      this.color = color;
      this.isSuccessfulInput = isSuccessfulInput;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      ((Integer) changedArg).intValue();
      String inputText = this.inputText;
      // Only inputText, onHideInputClick and basicTextField are checked here, and each check
      // throws if the value is null. hint is passed on unchecked.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputText, "$inputText");
      kotlin.jvm.functions.Function1 onHideInputClick = this.onHideInputClick;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onHideInputClick, "$onHideInputClick");
      kotlin.jvm.functions.Function2 basicTextField = this.basicTextField;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basicTextField, "$basicTextField");
      // The lowest bit is set on the stored flags before updateChangedFlags adjusts them. For
      // example, a stored changed of 6 becomes 7 before that call.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Arguments follow the constructor's order, with the composer and both flag values appended
      // at the end, so adding a TextFieldRow parameter means adding a field here as well.
      TextFieldKt.TextFieldRow(inputText, this.hint, this.enabled, this.visible, onHideInputClick, this.focused, basicTextField, this.color, this.isSuccessfulInput, composer, updatedChanged, this.changed1);
      return kotlin.Unit.INSTANCE;
   }
}
