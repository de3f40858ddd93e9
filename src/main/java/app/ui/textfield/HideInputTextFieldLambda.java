package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures every TextFieldRow argument so invoke can repeat the call with identical values. The
 * composer is the only argument taken from the caller.
 */
public final class HideInputTextFieldLambda implements ji.p_2 {
   public final String inputText;
   public final String hint;
   public final boolean enabled;
   public final boolean visible;
   public final ji.l_2 onHideInputClick;
   public final boolean focused;
   public final ji.p_2 basicTextField;
   public final long color;
   public final boolean isSuccessfulInput;
   public final int changed;
   public final int changed1;

   public HideInputTextFieldLambda(String inputText, String hint, boolean enabled, boolean visible, ji.l_2 onHideInputClick, boolean focused, ji.p_2 basicTextField, long color, boolean isSuccessfulInput, int changed, int changed1) {
      this.inputText = inputText;
      this.hint = hint;
      this.enabled = enabled;
      this.visible = visible;
      this.onHideInputClick = onHideInputClick;
      this.focused = focused;
      this.basicTextField = basicTextField;
      this.color = color;
      this.isSuccessfulInput = isSuccessfulInput;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      R.k_2 composer = (R.k_2) composerArg;
      ((Integer) changedArg).intValue();
      String inputText = this.inputText;
      ki.l_2.h(inputText, "$inputText");
      ji.l_2 onHideInputClick = this.onHideInputClick;
      ki.l_2.h(onHideInputClick, "$onHideInputClick");
      ji.p_2 basicTextField = this.basicTextField;
      ki.l_2.h(basicTextField, "$basicTextField");
      // Only the first flags word gets its lowest bit set, so 4 becomes 5. changed1 is passed on
      // exactly as stored.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // hint, enabled, visible, focused, color and isSuccessfulInput are forwarded without going
      // through l_2.h, unlike the three values above.
      TextFieldKt.TextFieldRow(inputText, this.hint, this.enabled, this.visible, onHideInputClick, this.focused, basicTextField, this.color, this.isSuccessfulInput, composer, updatedChanged, this.changed1);
      return kotlin.Unit.INSTANCE;
   }
}
