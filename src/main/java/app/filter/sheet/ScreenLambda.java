/*
 * One Function2 class serves two composables that take the same argument shape: an object, an int,
 * an action, a modifier, a state object, and changed and default masks. invoke picks the
 * composable by kind and calls it again on the supplied Composer with the captured values. The
 * changed argument passed to invoke is only unboxed; the captured masks drive the call.
 */
package app.filter.sheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sydafen.SydaFenResultUiState;

import ui.state2.FloatStateHolder;

import suggest.PageTopBarKt;

/**
 * Kind 0 runs ProfessionalResultItem with a androidx.compose.foundation.interaction.MutableInteractionSource state. Any other kind runs PageTopBar with a
 * String subject and a FloatStateHolder. Mismatched captures fail at the casts.
 */
public final class ScreenLambda implements Function2 {
   /**
    * Set once at construction, so a given instance always calls the same composable.
    */
   public final int kind;
   public final Object $subject;
   /**
    * Passed as the second parameter of whichever composable runs; this class does not read it
    * otherwise.
    */
   public final int $$dirty;
   public final Function0 $action;
   public final Modifier $modifier;
   /**
    * Typed by kind, like $subject; the two must match what invoke casts them to.
    */
   public final Object $state;
   public final int $$changed;
   public final int $$default;

   public ScreenLambda(Object subject, int dirty, Function0 action, Modifier modifier, Object state, int changed, int defaults, int kind) {
      this.kind = kind;
      this.$subject = subject;
      this.$$dirty = dirty;
      this.$action = action;
      this.$modifier = modifier;
      this.$state = state;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            SydaFenResultUiState uiState = (SydaFenResultUiState)this.$subject;
            androidx.compose.foundation.interaction.MutableInteractionSource itemState = (androidx.compose.foundation.interaction.MutableInteractionSource)this.$state;
            ((Integer)changed).intValue();
            // The OR with 1 sets the force bit so ProfessionalResultItem runs rather than skips;
            // $$default passes through so defaulted parameters stay defaulted.
            ItemSectionsKt.ProfessionalResultItem(uiState, this.$$dirty, this.$action, this.$modifier, itemState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
            return Unit.INSTANCE;
         }
         default: {
            String pageTitle = (String)this.$subject;
            FloatStateHolder progress = (FloatStateHolder)this.$state;
            ((Integer)changed).intValue();
            // Same flag handling as the kind 0 branch, applied to the PageTopBar call.
            PageTopBarKt.PageTopBar(pageTitle, this.$$dirty, this.$action, this.$modifier, progress, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
            return Unit.INSTANCE;
         }
      }
   }
}
