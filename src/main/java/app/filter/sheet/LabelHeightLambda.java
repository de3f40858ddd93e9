/*
 * Callback that writes an int into the captured MutableIntState, with the source chosen by kind.
 * Kind 0 casts its argument to s_2 and stores the low 32 bits of a(). Any other kind stores a
 * boxed Integer argument as it is.
 */
package app.filter.sheet;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import z0.s_2;

public final class LabelHeightLambda implements Function1 {
   public final int kind;
   public final MutableIntState $state$delegate;

   public LabelHeightLambda(int kind, MutableIntState stateDelegate) {
      this.kind = kind;
      this.$state$delegate = stateDelegate;
   }

   @Override
   public final Object invoke(Object value) {
      return g(value);
   }

   public final Object g(Object value) {
      MutableIntState state = this.$state$delegate;
      switch (this.kind) {
         case 0: {
            // For example, a packed value of 0x0000006400000030 stores 48 (0x30), and the upper
            // word, 100, is discarded.
            s_2 coordinates = (s_2)value;
            // the height is kept in the low 32 bits of the packed size
            state.setIntValue((int)(coordinates.a() & 4294967295L));
            return Unit.INSTANCE;
         }
         default: {
            // Every kind other than 0 expects an Integer; any other argument type throws
            // ClassCastException at this cast.
            int position = (Integer)value;
            state.setIntValue(position);
            return Unit.INSTANCE;
         }
      }
   }
}
