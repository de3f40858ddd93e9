package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.adapters.h0_2;

/**
 * Holds the arguments of one TextFieldBox call so the call can be repeated later with the same
 * values. invoke forwards them unchanged, except the flags, together with the caller's composer.
 */
public final class TextFieldDecorationLambda implements ji.p_2 {
   public final d0.b_2 $inputTextAlignment;
   public final long $backgroundColor;
   public final long $contentColor;
   public final h0_2 $shapeTextField;
   public final ji.p_2 $innerTextField;
   public final int $$changed;

   public TextFieldDecorationLambda(d0.b_2 inputTextAlignment, long backgroundColor, long contentColor, h0_2 shapeTextField, ji.p_2 innerTextField, int changed) {
      this.$inputTextAlignment = inputTextAlignment;
      this.$backgroundColor = backgroundColor;
      this.$contentColor = contentColor;
      this.$shapeTextField = shapeTextField;
      this.$innerTextField = innerTextField;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      R.k_2 composer = (R.k_2) composerArg;
      ((Integer) changedArg).intValue();
      d0.b_2 inputTextAlignment = this.$inputTextAlignment;
      ki.l_2.h(inputTextAlignment, "$inputTextAlignment");
      h0_2 shapeTextField = this.$shapeTextField;
      ki.l_2.h(shapeTextField, "$shapeTextField");
      ji.p_2 innerTextField = this.$innerTextField;
      ki.l_2.h(innerTextField, "$innerTextField");
      // Only the lowest bit of the stored flags is forced on. For example, a stored 6 is passed as
      // 7, and a stored 7 stays 7.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      TextFieldKt.TextFieldBox(inputTextAlignment, this.$backgroundColor, this.$contentColor, shapeTextField, innerTextField, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
