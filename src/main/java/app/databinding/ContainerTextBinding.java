/*
 * Holds the root, a divider view and a title text of a small layout. It is built either from an
 * existing frame or linear layout or by inflating the activity search result row.
 */
package app.databinding;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ContainerTextBinding {
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * In the frame layout variant the divider is itself a frame layout.
   */
  public ContainerTextBinding(@NonNull FrameLayout container, @NonNull FrameLayout divider,
      @NonNull TextView titleText) {
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
  }

  /**
   * The linear layout variant takes the title before the divider, the reverse of the other
   * constructor.
   */
  public ContainerTextBinding(@NonNull LinearLayout container, @NonNull TextView titleText,
      @NonNull TextView divider) {
    this.container = container;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public ViewGroup getRoot() {
    return container;
  }

  /** The physical activity search's result row: the name (divider) and the minutes (titleText). */
  @NonNull
  public static ContainerTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that the parent still supplies its layout params.
    // When attachToParent is true the row is added by hand, which needs a non-null parent.
    LinearLayout root = (LinearLayout) inflater.inflate(co.torravel.mivemex.R.layout.item_search_physical_activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ContainerTextBinding(root,
        (TextView) root.findViewById(co.torravel.mivemex.R.id.title_text),
        (TextView) root.findViewById(co.torravel.mivemex.R.id.divider));
  }
}
