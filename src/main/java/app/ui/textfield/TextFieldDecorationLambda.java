/*
 * Captures the arguments of one TextFieldBox call and repeats it, with the same alignment, colors,
 * shape and inner field, each time it is invoked with a Compose Composer. The ignored Integer
 * argument is unboxed only; the flags come from the stored changed value.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.adapters.h0_2;

public final class TextFieldDecorationLambda implements kotlin.jvm.functions.Function2 {
   public final d0.b_2 $inputTextAlignment;
   public final long $backgroundColor;
   public final long $contentColor;
   public final h0_2 $shapeTextField;
   public final kotlin.jvm.functions.Function2 $innerTextField;
   /**
    * This type keeps a single flags value and no defaults mask, which matches TextFieldBox taking
    * only one flags argument.
    */
   public final int $$changed;

   public TextFieldDecorationLambda(d0.b_2 inputTextAlignment, long backgroundColor, long contentColor, h0_2 shapeTextField, kotlin.jvm.functions.Function2 innerTextField, int changed) {
      this.$inputTextAlignment = inputTextAlignment;
      this.$backgroundColor = backgroundColor;
      this.$contentColor = contentColor;
      this.$shapeTextField = shapeTextField;
      this.$innerTextField = innerTextField;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      ((Integer) changedArg).intValue();
      d0.b_2 inputTextAlignment = this.$inputTextAlignment;
      // The three object fields are checked and throw if null. The two colors are primitive longs
      // and need no check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputTextAlignment, "$inputTextAlignment");
      h0_2 shapeTextField = this.$shapeTextField;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shapeTextField, "$shapeTextField");
      kotlin.jvm.functions.Function2 innerTextField = this.$innerTextField;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "$innerTextField");
      // The stored flags get their lowest bit set before updateChangedFlags. For example, 4
      // becomes 5.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      // TextFieldBox receives the alignment, background color, content color, shape and inner
      // field in that order, followed by the composer and the flags.
      TextFieldKt.TextFieldBox(inputTextAlignment, this.$backgroundColor, this.$contentColor, shapeTextField, innerTextField, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
