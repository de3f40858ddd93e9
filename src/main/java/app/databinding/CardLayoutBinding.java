/*
 * Holds the views of a card layout, which are a container, a title, a divider and a footer, and
 * binds no data.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardLayoutBinding {
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewGroup footer;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in the order container, title, divider, footer, not in the field order.
   */
  public CardLayoutBinding(@NonNull ViewGroup container, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull ViewGroup footer) {
    this.container = container;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.footer = footer;
  }
}
