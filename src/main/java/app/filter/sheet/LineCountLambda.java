package app.filter.sheet;

import K0.F_2;

import R.q0_2;

import kotlin.Unit;

import ji.l_2;

public final class LineCountLambda implements l_2 {
   public final int $maxLines;
   public final q0_2 $lineCount$delegate;

   public LineCountLambda(int maxLines, q0_2 lineCount) {
      this.$maxLines = maxLines;
      this.$lineCount$delegate = lineCount;
   }

   public final Object g(Object value) {
      F_2 textLayoutResult = (F_2)value;
      q0_2 lineCount = this.$lineCount$delegate;
      int laidOutLines = textLayoutResult.b.f;
      // Stores at least $maxLines. With $maxLines 3, a reading of 1 stores 3 and a reading of 5
      // stores 5.
      lineCount.h(Math.max(this.$maxLines, laidOutLines));
      return Unit.INSTANCE;
   }
}
