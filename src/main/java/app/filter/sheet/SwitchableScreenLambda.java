/*
 * Re-runs one of two single-argument composables, chosen by kind: kind 0 runs ItemThumbnailRow
 * with a SydaFenResultUiState, and any other kind runs SignUpDialogsKt.DatePickerDialog with a
 * DatePickerState. Both paths pass the captured changed mask, with the force bit set, to the
 * callee.
 */
package app.filter.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.lambdas.DatePickerState;

import app.form.SignUpDialogsKt;

import kotlin.jvm.functions.Function2;

import sydafen.SydaFenResultUiState;

public final class SwitchableScreenLambda implements Function2 {
   public final int kind;
   public final Object captured;
   public final int $$changed1;

   public SwitchableScreenLambda(Object captured, int changed, int kind) {
      this.kind = kind;
      this.captured = captured;
      this.$$changed1 = changed;
   }

   public final Object invoke(Object composer, Object changed) {
      // The captured object's type must match the kind; a mismatch throws ClassCastException at
      // the cast in that branch.
      switch (this.kind) {
         case 0: {
            SydaFenResultUiState uiState = (SydaFenResultUiState)this.captured;
            ((Integer)changed).intValue();
            // The OR with 1 forces execution; updateChangedFlags adjusts the remaining bits. The
            // changed argument of invoke is unboxed but not forwarded.
            ItemSectionsKt.ItemThumbnailRow(uiState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
            return Unit.INSTANCE;
         }
         default: {
            DatePickerState state = (DatePickerState)this.captured;
            ((Integer)changed).intValue();
            SignUpDialogsKt.DatePickerDialog(state, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
