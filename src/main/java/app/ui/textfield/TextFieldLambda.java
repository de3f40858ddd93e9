/*
 * Captures the arguments of one VisibilityToggle call and repeats it whenever it is invoked with a
 * Compose Composer, ignoring the Integer second argument after unboxing it. None of the stored
 * values is checked for null before the call.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
   public final boolean $enabled;
   public final Modifier $modifier;
   public final kotlin.jvm.functions.Function1 $onClick;
   public final boolean $checked;
   /**
    * The field named $colors holds a MutableInteractionSource and is passed on in that same
    * position.
    */
   public final androidx.compose.foundation.interaction.MutableInteractionSource $colors;
   public final int $$changed;
   public final int $$default;

   public TextFieldLambda(boolean enabled, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean checked, androidx.compose.foundation.interaction.MutableInteractionSource colors, int changed, int defaults) {
      this.$enabled = enabled;
      this.$modifier = modifier;
      this.$onClick = onClick;
      this.$checked = checked;
      this.$colors = colors;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      ((Integer) changedArg).intValue();
      // VisibilityToggle takes its arguments in a different order from the constructor: the
      // updated flags and the defaults mask first, then $colors, the composer, the modifier, the
      // click callback, enabled and checked. The flags get their lowest bit set first, so a stored
      // 2 becomes 3.
      TextFieldKt.VisibilityToggle(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, this.$colors, composer, this.$modifier, this.$onClick, this.$enabled, this.$checked);
      return kotlin.Unit.INSTANCE;
   }
}
