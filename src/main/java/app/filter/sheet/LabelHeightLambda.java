package app.filter.sheet;

import R.q0_2;

import kotlin.Unit;

import ji.l_2;

import z0.s_2;

public final class LabelHeightLambda implements l_2 {
   public final int kind;
   public final q0_2 $state$delegate;

   public LabelHeightLambda(int kind, q0_2 stateDelegate) {
      this.kind = kind;
      this.$state$delegate = stateDelegate;
   }

   public final Object g(Object value) {
      q0_2 state = this.$state$delegate;
      // Kind 0 expects coordinates; any other kind expects an Integer, which throws if null.
      switch (this.kind) {
         case 0: {
            s_2 coordinates = (s_2)value;
            // the height is kept in the low 32 bits of the packed size
            state.h((int)(coordinates.a() & 4294967295L));
            return Unit.INSTANCE;
         }
         default: {
            int position = (Integer)value;
            state.h(position);
            return Unit.INSTANCE;
         }
      }
   }
}
