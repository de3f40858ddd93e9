/*
 * Tints the whole state list with one of two colors: selectedColor whenever the state set contains
 * the selected state, normalColor otherwise.
 */
package ui.tint;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;

@SuppressLint("InlinedApi")
public final class TintStateListDrawable extends StateListDrawable {
  public int normalColor;
  public int selectedColor;

  @Override
  public boolean isStateful() {
    // Always reports being stateful, so state changes keep reaching onStateChange.
    return true;
  }

  @Override
  public final boolean onStateChange(int[] stateSet) {
    boolean selected = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_selected) {
        selected = true;
      }
    }

    if (selected) {
      setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
    } else {
      setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
    }

    // The filter is set before the superclass picks the drawable for the new state, and its result
    // is returned unchanged.
    return super.onStateChange(stateSet);
  }
}
