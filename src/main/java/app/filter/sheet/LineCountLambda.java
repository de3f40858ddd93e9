/*
 * Callback that stores a line count into the captured MutableIntState. It reads the int b.f from
 * its F_2 argument and stores the larger of that and the captured maxLines.
 */
package app.filter.sheet;

import K0.F_2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LineCountLambda implements Function1 {
   public final int $maxLines;
   public final MutableIntState $lineCount$delegate;

   public LineCountLambda(int maxLines, MutableIntState lineCount) {
      this.$maxLines = maxLines;
      this.$lineCount$delegate = lineCount;
   }

   @Override
   public final Object invoke(Object value) {
      return g(value);
   }

   public final Object g(Object value) {
      F_2 textLayoutResult = (F_2)value;
      MutableIntState lineCount = this.$lineCount$delegate;
      int laidOutLines = textLayoutResult.b.f;
      // Because of max, the stored value never drops below maxLines: with maxLines 3 and 1
      // laid-out line it stores 3, and with 5 lines it stores 5.
      lineCount.setIntValue(Math.max(this.$maxLines, laidOutLines));
      return Unit.INSTANCE;
   }
}
