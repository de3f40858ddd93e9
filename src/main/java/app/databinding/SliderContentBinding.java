/*
 * Holds the views of slider content, which are a container, a divider, a floating overlay and a
 * title text.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SliderContentBinding {
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View divider;

  @NonNull
  public final View floatingOverlay;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the divider and overlay first and the container third, unlike the field order.
   */
  public SliderContentBinding(@NonNull View divider, @NonNull View floatingOverlay,
      @NonNull ViewGroup container, @NonNull TextView titleText) {
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
    this.floatingOverlay = floatingOverlay;
  }
}
