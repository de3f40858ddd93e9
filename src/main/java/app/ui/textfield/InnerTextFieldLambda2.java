/*
 * Captures the arguments of one TextFieldPlaceholder call and repeats that call each time it is
 * invoked with a Compose Composer. The second Integer argument is unboxed and ignored, and the
 * stored changed and default flags are used in its place.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class InnerTextFieldLambda2 implements kotlin.jvm.functions.Function2 {
   public final Modifier $modifier;
   public final String $inputText;
   public final String $hint;
   public final long $color;
   public final boolean $enabled;
   public final kotlin.jvm.functions.Function2 $innerTextField;
   public final int $$changed;
   /**
    * The defaults mask given to the constructor is stored here and passed to TextFieldPlaceholder
    * unchanged.
    */
   public final int $$default;

   public InnerTextFieldLambda2(Modifier modifier, String inputText, String hint, long color, boolean enabled, kotlin.jvm.functions.Function2 innerTextField, int changed, int defaults) {
      this.$modifier = modifier;
      this.$inputText = inputText;
      this.$hint = hint;
      this.$color = color;
      this.$enabled = enabled;
      this.$innerTextField = innerTextField;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      ((Integer) changedArg).intValue();
      String inputText = this.$inputText;
      // inputText and innerTextField are checked and throw if null. $modifier and $hint are passed
      // on without a check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputText, "$inputText");
      kotlin.jvm.functions.Function2 innerTextField = this.$innerTextField;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "$innerTextField");
      // The lowest bit is set before updateChangedFlags runs. For example, a stored value of 0
      // becomes 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // The order is modifier, text, hint, color and enabled, then the inner field, the composer
      // and the two flag values.
      TextFieldKt.TextFieldPlaceholder(this.$modifier, inputText, this.$hint, this.$color, this.$enabled, innerTextField, composer, changed, this.$$default);
      return kotlin.Unit.INSTANCE;
   }
}
