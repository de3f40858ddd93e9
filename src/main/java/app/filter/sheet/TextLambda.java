package app.filter.sheet;

import K0.J_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import R.k_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import ji.p_2;

/**
 * Constructor parameters follow styledText's order. Reordering either side would silently swap
 * same-typed values, such as the two longs or the int fields.
 */
public final class TextLambda implements p_2 {
   public final int $maxLines;
   public final long $letterSpacing;
   public final String $text;
   public final J_2 $textStyle;
   public final long $color;
   public final Modifier $modifier;
   public final int $overflow;
   public final int $softWrap;
   public final int $$changed;
   public final int $$default;

   public TextLambda(int maxLines, long letterSpacing, String text, J_2 textStyle, long color, Modifier modifier, int overflow, int softWrap, int changed, int defaults) {
      this.$maxLines = maxLines;
      this.$letterSpacing = letterSpacing;
      this.$text = text;
      this.$textStyle = textStyle;
      this.$color = color;
      this.$modifier = modifier;
      this.$overflow = overflow;
      this.$softWrap = softWrap;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      int maxLines = this.$maxLines;
      long letterSpacing = this.$letterSpacing;
      String text = this.$text;
      J_2 textStyle = this.$textStyle;
      long color = this.$color;
      Modifier modifier = this.$modifier;
      int overflow = this.$overflow;
      int softWrap = this.$softWrap;
      StyledTextKt.styledText(maxLines, letterSpacing, text, textStyle, color, modifier, overflow, softWrap, (k_2)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
