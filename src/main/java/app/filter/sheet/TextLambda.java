/*
 * Captures every argument of a StyledTextKt.styledText call and, when invoked with a Composer,
 * calls styledText again with the same values. These are max lines, letter spacing, text, style,
 * color, modifier, overflow, soft wrap, and the changed and default masks. Only the captured masks
 * reach the callee; the changed argument of invoke is just unboxed.
 */
package app.filter.sheet;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
   public final int $maxLines;
   /**
    * Kept as a raw long and passed to styledText unchanged, with no conversion here.
    */
   public final long $letterSpacing;
   public final String $text;
   public final TextStyle $textStyle;
   /**
    * Also a raw long, forwarded untouched like letterSpacing.
    */
   public final long $color;
   public final Modifier $modifier;
   public final int $overflow;
   /**
    * Held as an int rather than a boolean and passed through unchanged.
    */
   public final int $softWrap;
   public final int $$changed;
   public final int $$default;

   public TextLambda(int maxLines, long letterSpacing, String text, TextStyle textStyle, long color, Modifier modifier, int overflow, int softWrap, int changed, int defaults) {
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
      TextStyle textStyle = this.$textStyle;
      long color = this.$color;
      Modifier modifier = this.$modifier;
      int overflow = this.$overflow;
      int softWrap = this.$softWrap;
      // Setting bit 0 forces styledText to execute rather than skip, and updateChangedFlags
      // adjusts the remaining bits. $$default is forwarded as is, so parameters left at their
      // defaults by the original call stay defaulted.
      StyledTextKt.styledText(maxLines, letterSpacing, text, textStyle, color, modifier, overflow, softWrap, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
